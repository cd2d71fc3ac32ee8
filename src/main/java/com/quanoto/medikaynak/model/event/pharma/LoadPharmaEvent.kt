/*
 * Payload-free MVI event asking for pharma data; plain class, so instances compare by identity.
 */
package com.quanoto.medikaynak.model.event.pharma

import org.fs.architecture.mvi.common.Event

class LoadPharmaEvent : Event
