/*
 * Event with no fields that is not a data class, so each instance equals only itself.
 */
package com.quanoto.medikaynak.model.event.event

import org.fs.architecture.mvi.common.Event

class ShowSelfEvent : Event
