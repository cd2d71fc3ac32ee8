package com.quanoto.medikaynak.model.event.policy

import org.fs.architecture.mvi.common.Event

/**
 * Asks for the page at url to be loaded; equality compares the url.
 */
data class LoadPolicyEvent(val url: String) : Event
