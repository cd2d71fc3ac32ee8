/*
 * Event with no fields. As a plain class, two separate instances never compare equal.
 */
package com.quanoto.medikaynak.model.event

import org.fs.architecture.mvi.common.Event

class LoadConfigEvent : Event
