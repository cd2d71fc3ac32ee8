package com.quanoto.medikaynak.model.event.user

import org.fs.architecture.mvi.common.Event

/**
 * Data class Event carrying a Long eventId, so instances are equal exactly when their ids match.
 */
data class RemoveUserEventEvent(val eventId: Long) : Event
