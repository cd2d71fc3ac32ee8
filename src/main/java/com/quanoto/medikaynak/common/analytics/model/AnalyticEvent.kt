/*
 * Contract for an analytics event: a name, one key and an optional value.
 */
package com.quanoto.medikaynak.common.analytics.model

interface AnalyticEvent {

    fun event(): String

    fun key(): String

    fun value(): String?

}
