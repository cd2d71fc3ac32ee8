/*
 * Event with no fields, so only its class carries a meaning.
 */
package com.quanoto.medikaynak.model.event.profile

import org.fs.architecture.mvi.common.Event

class LoadMediaEvent : Event
