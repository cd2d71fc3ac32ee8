/*
 * Declares one request-driven read, where a CalculationToolsRequest goes in and a Resource-wrapped
 * list of CalculationToolsEntity comes back as an Observable.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.CalculationToolsEntity
import com.quanoto.medikaynak.net.model.request.CalculationToolsRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable

interface CalculationToolsRepository {
    fun calculationTools(payload: CalculationToolsRequest): Observable<Resource<List<CalculationToolsEntity>>>
}
