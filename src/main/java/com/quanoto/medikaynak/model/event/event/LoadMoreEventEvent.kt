/*
 * A separate event type from LoadEventEvent, although both carry an EventRequest payload.
 */
package com.quanoto.medikaynak.model.event.event

import com.quanoto.medikaynak.net.model.request.EventRequest
import org.fs.architecture.mvi.common.Event

data class LoadMoreEventEvent(val payload: EventRequest) : Event
