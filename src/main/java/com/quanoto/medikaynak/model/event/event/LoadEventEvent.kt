/*
 * Event that carries an EventRequest payload; two events are equal when their payloads match.
 */
package com.quanoto.medikaynak.model.event.event

import com.quanoto.medikaynak.net.model.request.EventRequest
import org.fs.architecture.mvi.common.Event

data class LoadEventEvent(val payload: EventRequest) : Event
