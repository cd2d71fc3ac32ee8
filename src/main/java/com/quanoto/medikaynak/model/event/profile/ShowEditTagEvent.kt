/*
 * Has no fields, so an instance conveys nothing beyond its own class.
 */
package com.quanoto.medikaynak.model.event.profile

import org.fs.architecture.mvi.common.Event

class ShowEditTagEvent : Event
