/*
 * Data class Event wrapping a SignInRequest, and its equality follows the payload's equality.
 */
package com.quanoto.medikaynak.model.event.sign.`in`

import com.quanoto.medikaynak.net.model.request.SignInRequest
import org.fs.architecture.mvi.common.Event

data class SignInEvent(val payload: SignInRequest) : Event
