/*
 * Event carrying a document id, URL, title and integer type. Data class equality compares all
 * four.
 */
package com.quanoto.medikaynak.model.event

import org.fs.architecture.mvi.common.Event

data class DocumentEvent(val documentId: Long, val documentUrl: String, val title: String, val type: Int) : Event
