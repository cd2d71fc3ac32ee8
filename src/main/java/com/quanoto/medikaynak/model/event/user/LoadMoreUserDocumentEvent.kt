/*
 * Data class Event whose nullable cursor has no default, so callers must pass it explicitly.
 */
package com.quanoto.medikaynak.model.event.user

import org.fs.architecture.mvi.common.Event

data class LoadMoreUserDocumentEvent(val cursor: String?) : Event
