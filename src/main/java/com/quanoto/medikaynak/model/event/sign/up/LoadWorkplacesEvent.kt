/*
 * Event carrying a Long city id; as a plain class, its instances compare by identity.
 */
package com.quanoto.medikaynak.model.event.sign.up

import org.fs.architecture.mvi.common.Event

class LoadWorkplacesEvent(val cityId: Long) : Event
