package com.quanoto.medikaynak.model.event.user

import org.fs.architecture.mvi.common.Event

/**
 * Data class Event holding a Long videoId, so two instances with equal ids compare equal.
 */
data class RemoveUserVideoEvent(val videoId: Long) : Event
