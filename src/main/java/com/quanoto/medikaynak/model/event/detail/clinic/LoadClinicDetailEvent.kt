package com.quanoto.medikaynak.model.event.detail.clinic

import org.fs.architecture.mvi.common.Event

/**
 * Asks for the page at url to be loaded; equality compares the url.
 */
data class LoadClinicDetailEvent(val url: String) : Event
