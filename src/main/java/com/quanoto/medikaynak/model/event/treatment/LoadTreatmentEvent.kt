/*
 * Stateless plain-class Event, so every new instance is distinct under equals.
 */
package com.quanoto.medikaynak.model.event.treatment

import org.fs.architecture.mvi.common.Event

class LoadTreatmentEvent : Event
