/*
 * Declares one read that takes a DigiPathRequest and returns an Observable of a Resource holding a
 * list of DigiPathEntity.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.DigiPathEntity
import com.quanoto.medikaynak.net.model.request.DigiPathRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable

interface DigiPathRepository {
    fun digiPath(payload: DigiPathRequest): Observable<Resource<List<DigiPathEntity>>>
}
