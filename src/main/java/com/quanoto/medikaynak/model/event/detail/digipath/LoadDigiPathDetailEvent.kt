/*
 * Bundles a DigiPath's id, title, date, note count and URL into one data-class Event.
 */
package com.quanoto.medikaynak.model.event.detail.digipath

import org.fs.architecture.mvi.common.Event

data class LoadDigiPathDetailEvent(
    val digiPathId: Long,
    val digiPathTitle: String,
    val digiPathDate: Long,
    val digiPathNoteCount: Int,
    val digiPathUrl: String
) : Event
