/*
 * MVI Event wrapping one event id, compared by value as a data class.
 */
package com.quanoto.medikaynak.model.event.detail.event

import org.fs.architecture.mvi.common.Event

data class RemoveEventEvent(
        val eventId: Long
) : Event
