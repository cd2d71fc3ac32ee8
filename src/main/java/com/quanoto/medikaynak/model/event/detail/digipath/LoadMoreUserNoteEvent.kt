/*
 * A data-class Event carrying a digiPathId and a cursor that may be null.
 */
package com.quanoto.medikaynak.model.event.detail.digipath

import org.fs.architecture.mvi.common.Event

data class LoadMoreUserNoteEvent(
    val digiPathId: Long,
    val cursor: String?
) : Event
