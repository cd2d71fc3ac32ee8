/*
 * MVI Event carrying one event id; equal ids make equal instances.
 */
package com.quanoto.medikaynak.model.event.detail.event

import org.fs.architecture.mvi.common.Event

data class CheckIfEventSavedEvent(
        val eventId: Long
) : Event
