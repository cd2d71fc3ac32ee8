/*
 * MVI event with no payload; as a plain class, instances compare by identity.
 */
package com.quanoto.medikaynak.model.event.webinar

import org.fs.architecture.mvi.common.Event

class LoadWebinarsEvent : Event
