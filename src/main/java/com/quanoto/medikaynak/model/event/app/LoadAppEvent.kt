/*
 * Event with no payload for the MVI layer; as a plain class, two instances never compare equal.
 */
package com.quanoto.medikaynak.model.event.app

import org.fs.architecture.mvi.common.Event

class LoadAppEvent : Event
