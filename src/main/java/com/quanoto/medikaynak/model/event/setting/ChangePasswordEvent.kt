/*
 * Data class that wraps a ChangePasswordRequest, so its toString also prints that payload.
 */
package com.quanoto.medikaynak.model.event.setting

import com.quanoto.medikaynak.net.model.request.ChangePasswordRequest
import org.fs.architecture.mvi.common.Event

data class ChangePasswordEvent(
    val payload: ChangePasswordRequest
): Event
