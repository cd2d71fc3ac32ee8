/*
 * MVI Event with one event id; equals and hashCode derive from that id.
 */
package com.quanoto.medikaynak.model.event.detail.event

import org.fs.architecture.mvi.common.Event

data class SaveEventEvent(
        val eventId: Long
) : Event
