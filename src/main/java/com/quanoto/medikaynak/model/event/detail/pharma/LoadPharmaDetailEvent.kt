package com.quanoto.medikaynak.model.event.detail.pharma

import org.fs.architecture.mvi.common.Event

/**
 * Asks for the page at url to be loaded; equality compares the url.
 */
data class LoadPharmaDetailEvent(val url: String) : Event
