/*
 * Event that carries a DigiPathRequest payload; as a data class, two events are equal when their
 * payloads are equal.
 */
package com.quanoto.medikaynak.model.event.digipath

import com.quanoto.medikaynak.net.model.request.DigiPathRequest
import org.fs.architecture.mvi.common.Event

data class LoadDigiPathEvent(val payload: DigiPathRequest) : Event
