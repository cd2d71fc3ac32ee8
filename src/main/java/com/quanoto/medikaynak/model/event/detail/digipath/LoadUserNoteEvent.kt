/*
 * A data-class Event holding only a digiPathId, so equal ids give equal events.
 */
package com.quanoto.medikaynak.model.event.detail.digipath

import org.fs.architecture.mvi.common.Event

data class LoadUserNoteEvent(
    val digiPathId: Long
) : Event
