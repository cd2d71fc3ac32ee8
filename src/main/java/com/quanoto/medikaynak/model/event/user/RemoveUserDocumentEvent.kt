package com.quanoto.medikaynak.model.event.user

import org.fs.architecture.mvi.common.Event

/**
 * Data class Event holding a Long documentId, and its equality is determined by that id.
 */
data class RemoveUserDocumentEvent(val documentId: Long) : Event
