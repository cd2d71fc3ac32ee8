/*
 * Has the same fields as AddUserNoteEvent, a digiPathId plus an AddOrUpdateNoteRequest, but is a
 * separate Event type.
 */
package com.quanoto.medikaynak.model.event.detail.digipath

import com.quanoto.medikaynak.net.model.request.AddOrUpdateNoteRequest
import org.fs.architecture.mvi.common.Event

data class UpdateUserNoteEvent(
    val digiPathId: Long,
    val payload: AddOrUpdateNoteRequest
) : Event
