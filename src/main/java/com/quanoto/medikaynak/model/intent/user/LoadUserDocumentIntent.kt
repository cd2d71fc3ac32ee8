/*
 * Loads user documents with a null cursor, and reports loading as state 1.
 */
package com.quanoto.medikaynak.model.intent.user

import com.quanoto.medikaynak.common.repo.DocumentRepository

class LoadUserDocumentIntent(documentRepository: DocumentRepository) :
    AbsUserDocumentIntent(null, documentRepository) {
    override val state: Int = 1
}
