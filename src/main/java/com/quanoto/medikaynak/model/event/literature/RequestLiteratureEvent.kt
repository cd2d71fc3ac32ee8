/*
 * Wraps a LiteratureRequest in an MVI event, and as a plain class its equality is identity-based.
 */
package com.quanoto.medikaynak.model.event.literature

import com.quanoto.medikaynak.net.model.request.LiteratureRequest
import org.fs.architecture.mvi.common.Event

class RequestLiteratureEvent(val payload: LiteratureRequest) : Event
