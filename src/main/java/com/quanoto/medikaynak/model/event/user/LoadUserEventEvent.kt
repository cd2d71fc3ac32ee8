package com.quanoto.medikaynak.model.event.user

import org.fs.architecture.mvi.common.Event

/**
 * Field-less plain-class Event, so equality between instances is by reference only.
 */
class LoadUserEventEvent : Event
