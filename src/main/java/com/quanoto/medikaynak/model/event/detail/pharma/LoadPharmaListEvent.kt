/*
 * Wraps a PharmaRequest payload as an MVI event, and because it is a plain class, equality is by
 * identity.
 */
package com.quanoto.medikaynak.model.event.detail.pharma

import com.quanoto.medikaynak.net.model.request.PharmaRequest
import org.fs.architecture.mvi.common.Event

class LoadPharmaListEvent(val payload: PharmaRequest) : Event
