/*
 * Event wrapping a CreatePersonalInfoRequest; it is not a data class, so equality is by instance
 * identity.
 */
package com.quanoto.medikaynak.model.event.sign.up

import com.quanoto.medikaynak.net.model.request.CreatePersonalInfoRequest
import org.fs.architecture.mvi.common.Event

class CreatePersonalInfoEvent(val payload: CreatePersonalInfoRequest) : Event
