/*
 * Payload-free MVI event asking for meetings to load; plain class, so separate instances never
 * compare equal.
 */
package com.quanoto.medikaynak.model.event.meeting

import org.fs.architecture.mvi.common.Event

class LoadMeetingsEvent : Event
