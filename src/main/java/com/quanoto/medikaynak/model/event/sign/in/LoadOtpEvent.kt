/*
 * Data class Event carrying an OtpRequest payload, so two instances are equal when their payloads
 * are equal.
 */
package com.quanoto.medikaynak.model.event.sign.`in`

import com.quanoto.medikaynak.net.model.request.OtpRequest
import org.fs.architecture.mvi.common.Event

data class LoadOtpEvent(val payload: OtpRequest) : Event
