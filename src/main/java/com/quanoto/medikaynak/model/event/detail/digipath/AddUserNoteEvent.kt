/*
 * Pairs a digiPathId with an AddOrUpdateNoteRequest payload in a single immutable data-class
 * Event.
 */
package com.quanoto.medikaynak.model.event.detail.digipath

import com.quanoto.medikaynak.net.model.request.AddOrUpdateNoteRequest
import org.fs.architecture.mvi.common.Event

data class AddUserNoteEvent
    (
    val digiPathId: Long,
    val payload: AddOrUpdateNoteRequest
) : Event
