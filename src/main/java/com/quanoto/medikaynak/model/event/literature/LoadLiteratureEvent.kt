/*
 * A payload-free MVI event, and as a plain class its equality is identity-based.
 */
package com.quanoto.medikaynak.model.event.literature

import org.fs.architecture.mvi.common.Event

class LoadLiteratureEvent : Event
