/*
 * Declares one query: a PharmaRequest payload goes in, and an Observable emitting a Resource that
 * wraps a list of PharmaEntity comes out.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.PharmaEntity
import com.quanoto.medikaynak.net.model.request.PharmaRequest
import com.quanoto.medikaynak.net.model.response.Resource

import io.reactivex.Observable

interface PharmaRepository {

    fun pharma(payload: PharmaRequest): Observable<Resource<List<PharmaEntity>>>
}
