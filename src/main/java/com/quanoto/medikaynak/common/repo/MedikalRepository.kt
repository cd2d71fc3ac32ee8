/*
 * Declares medical data access as two overloads: a read returning one MedikalEntity and a
 * MedikalRequest submission answered with a Boolean Resource.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.MedikalEntity
import com.quanoto.medikaynak.net.model.request.MedikalRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable

interface MedikalRepository {
    fun medical(): Observable<Resource<MedikalEntity>>
    fun medical(payload: MedikalRequest): Observable<Resource<Boolean>>
}
