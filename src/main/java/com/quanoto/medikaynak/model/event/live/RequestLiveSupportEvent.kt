/*
 * Wraps a LiveSupportRequest in an MVI event, and equality is by instance identity.
 */
package com.quanoto.medikaynak.model.event.live

import com.quanoto.medikaynak.net.model.request.LiveSupportRequest
import org.fs.architecture.mvi.common.Event

class RequestLiveSupportEvent(val payload: LiveSupportRequest) : Event
