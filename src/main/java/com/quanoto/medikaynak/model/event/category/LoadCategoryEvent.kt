package com.quanoto.medikaynak.model.event.category

import org.fs.architecture.mvi.common.Event

/**
 * Event with no payload; not a data class, so each instance is distinct.
 */
class LoadCategoryEvent : Event
