/*
 * As a data class, its equals, hashCode and copy all derive from the ChangeContactInfoRequest
 * payload.
 */
package com.quanoto.medikaynak.model.event.setting

import com.quanoto.medikaynak.net.model.request.ChangeContactInfoRequest
import org.fs.architecture.mvi.common.Event

data class ChangeContactInfoEvent(
    val payload: ChangeContactInfoRequest
): Event
