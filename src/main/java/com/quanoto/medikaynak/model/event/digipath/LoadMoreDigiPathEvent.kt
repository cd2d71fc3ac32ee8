/*
 * A separate event type from LoadDigiPathEvent, although both carry a DigiPathRequest payload.
 */
package com.quanoto.medikaynak.model.event.digipath

import com.quanoto.medikaynak.net.model.request.DigiPathRequest
import org.fs.architecture.mvi.common.Event

data class LoadMoreDigiPathEvent(val payload: DigiPathRequest) : Event
