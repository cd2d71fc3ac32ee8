/*
 * Event that wraps one ResetPasswordRequest in a read-only payload property set at construction.
 */
package com.quanoto.medikaynak.model.event.reset

import com.quanoto.medikaynak.net.model.request.ResetPasswordRequest
import org.fs.architecture.mvi.common.Event

class ResetPasswordEvent(
    val payload: ResetPasswordRequest
) : Event
