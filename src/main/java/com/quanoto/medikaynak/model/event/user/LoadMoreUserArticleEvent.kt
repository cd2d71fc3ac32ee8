/*
 * Data class Event with an optional cursor that defaults to null when omitted.
 */
package com.quanoto.medikaynak.model.event.user

import org.fs.architecture.mvi.common.Event

data class LoadMoreUserArticleEvent(val cursor: String? = null) : Event
