/*
 * Singleton that forwards each DocumentRepository call to the EndpointProxy method of the same
 * name with identical arguments. Return types are inferred from the proxy, and the null cursor
 * default stays on the interface because overrides cannot redeclare defaults.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.UserDocumentEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DocumentRepositoryImp @Inject constructor(
    private val proxy: EndpointProxy
) : DocumentRepository {
    override fun userDocument(cursor: String?) = proxy.userDocument(cursor)
    override fun userDocumentAdded(documentId: Long) = proxy.userDocumentAdded(documentId)
    override fun addUserDocument(documentId: Long) = proxy.addUserDocument(documentId)
    override fun removeUserDocument(documentId: Long) = proxy.removeUserDocument(documentId)
}
