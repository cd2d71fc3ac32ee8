/*
 * Data class Event holding an UpdatePersonalInfoRequest, so two instances are equal whenever their
 * payloads are equal.
 */
package com.quanoto.medikaynak.model.event.sign.`in`

import com.quanoto.medikaynak.net.model.request.UpdatePersonalInfoRequest
import org.fs.architecture.mvi.common.Event

data class UpdatePersonalInfoEvent(val payload: UpdatePersonalInfoRequest) : Event
