/*
 * Declares literature operations as overloads: a no-argument read returning one LiteratureEntity,
 * and Boolean-result calls taking an article id with a flag, a LiteratureRequest, or an article id
 * alone.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.LiteratureEntity
import com.quanoto.medikaynak.net.model.request.LiteratureRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable

interface LiteratureRepository {
    fun literature(): Observable<Resource<LiteratureEntity>>
    fun literature(articleId: Long, hasSideEffect: Boolean): Observable<Resource<Boolean>>
    fun literature(payload: LiteratureRequest): Observable<Resource<Boolean>>
    fun literatureAdded(articleId: Long): Observable<Resource<Boolean>>
}
