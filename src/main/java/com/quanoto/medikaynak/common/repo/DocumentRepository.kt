/*
 * Declares operations on the user's document list: a listing that takes a cursor, a Boolean check
 * for one documentId, and add and remove calls that each return a UserDocumentEntity.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.UserDocumentEntity
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable

interface DocumentRepository {
    fun userDocument(cursor: String? = null): Observable<Resource<List<UserDocumentEntity>>>
    fun userDocumentAdded(documentId: Long): Observable<Resource<Boolean>>
    fun addUserDocument(documentId: Long): Observable<Resource<UserDocumentEntity>>
    fun removeUserDocument(documentId: Long): Observable<Resource<UserDocumentEntity>>
}
