package com.quanoto.medikaynak.model.event.user

import org.fs.architecture.mvi.common.Event

/**
 * Event with no state; it is not a data class, so instances compare by identity.
 */
class LoadUserVideoEvent : Event
