package com.quanoto.medikaynak.common.analytics

import com.quanoto.medikaynak.common.analytics.model.AnalyticEvent

/**
 * One analytics back end. send tracks an event; clear stops following the active user and pushes
 * what is queued.
 */
interface DataSender {

    fun send(event: AnalyticEvent)

    fun clear()
}
