/*
 * Carries a document id as an MVI event, and equality is by identity because it is a plain class.
 */
package com.quanoto.medikaynak.model.event.detail.product

import org.fs.architecture.mvi.common.Event

class AddProductDocumentEvent(val documentId: Long) : Event
