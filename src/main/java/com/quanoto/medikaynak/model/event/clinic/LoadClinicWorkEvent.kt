package com.quanoto.medikaynak.model.event.clinic

import org.fs.architecture.mvi.common.Event

/**
 * Event with no payload; being a plain class, it has only identity equality.
 */
class LoadClinicWorkEvent : Event
