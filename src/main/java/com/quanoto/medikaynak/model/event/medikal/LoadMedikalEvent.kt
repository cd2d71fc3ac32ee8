/*
 * A payload-free MVI event whose type alone carries its meaning to receivers.
 */
package com.quanoto.medikaynak.model.event.medikal

import org.fs.architecture.mvi.common.Event

class LoadMedikalEvent : Event
