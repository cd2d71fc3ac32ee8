/*
 * Wraps a MedikalRequest in an MVI event, and equality is by instance identity.
 */
package com.quanoto.medikaynak.model.event.medikal

import com.quanoto.medikaynak.net.model.request.MedikalRequest
import org.fs.architecture.mvi.common.Event

class RequestMedikalEvent(val payload: MedikalRequest) : Event
