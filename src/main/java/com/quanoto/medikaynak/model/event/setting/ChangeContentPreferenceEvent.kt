/*
 * Data class around a ChangeContentPreferenceRequest, so equals and hashCode follow the payload's.
 */
package com.quanoto.medikaynak.model.event.setting

import com.quanoto.medikaynak.net.model.request.ChangeContentPreferenceRequest
import org.fs.architecture.mvi.common.Event

data class ChangeContentPreferenceEvent(
    val payload: ChangeContentPreferenceRequest
): Event
