/*
 * A payload-free MVI event whose plain class compares by identity, not by value.
 */
package com.quanoto.medikaynak.model.event.live

import org.fs.architecture.mvi.common.Event

class LoadLiveSupportEvent : Event
