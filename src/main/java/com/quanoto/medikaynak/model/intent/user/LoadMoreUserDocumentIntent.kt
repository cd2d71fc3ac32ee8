/*
 * Loads user documents starting from the given cursor, and reports loading as state code 2.
 */
package com.quanoto.medikaynak.model.intent.user

import com.quanoto.medikaynak.common.repo.DocumentRepository

class LoadMoreUserDocumentIntent(
    cursor: String?,
    documentRepository: DocumentRepository
) : AbsUserDocumentIntent(cursor, documentRepository) {
    override val state: Int = 2
}
