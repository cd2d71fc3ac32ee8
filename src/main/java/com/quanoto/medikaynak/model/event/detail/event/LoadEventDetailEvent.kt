/*
 * Data-class MVI Event holding a single event id as its only field.
 */
package com.quanoto.medikaynak.model.event.detail.event

import org.fs.architecture.mvi.common.Event

data class LoadEventDetailEvent(
        val eventId: Long
) : Event
