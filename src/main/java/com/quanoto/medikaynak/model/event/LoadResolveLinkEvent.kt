/*
 * Event wrapping a ResolveRequest payload. As a plain class, equality is by instance, not by
 * payload.
 */
package com.quanoto.medikaynak.model.event

import com.quanoto.medikaynak.net.model.request.ResolveRequest
import org.fs.architecture.mvi.common.Event

class LoadResolveLinkEvent(val payload: ResolveRequest) : Event
