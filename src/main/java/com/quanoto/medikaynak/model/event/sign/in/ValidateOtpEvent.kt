/*
 * Data class Event carrying an OtpValidateRequest, and instances compare equal when their payloads
 * do.
 */
package com.quanoto.medikaynak.model.event.sign.`in`

import com.quanoto.medikaynak.net.model.request.OtpValidateRequest
import org.fs.architecture.mvi.common.Event

data class ValidateOtpEvent(val payload: OtpValidateRequest) : Event
