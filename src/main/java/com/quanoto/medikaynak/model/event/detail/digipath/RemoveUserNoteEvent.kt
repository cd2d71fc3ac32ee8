/*
 * A data-class Event naming one noteId within a digiPathId, both Long values.
 */
package com.quanoto.medikaynak.model.event.detail.digipath

import org.fs.architecture.mvi.common.Event

data class RemoveUserNoteEvent(
    val digiPathId: Long,
    val noteId: Long
) : Event
