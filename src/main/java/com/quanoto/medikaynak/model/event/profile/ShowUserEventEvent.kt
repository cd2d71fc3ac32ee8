/*
 * Implements Event with no properties and is built with no arguments.
 */
package com.quanoto.medikaynak.model.event.profile

import org.fs.architecture.mvi.common.Event

class ShowUserEventEvent : Event
