/*
 * Singleton implementation that forwards the CalculationToolsRequest unchanged to
 * EndpointProxy.calculationTools and returns that Observable, with no filtering, retry or error
 * handling added in this class.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.CalculationToolsEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.request.CalculationToolsRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CalculationToolsRepositoryImp @Inject constructor(
    private val proxy: EndpointProxy
) : CalculationToolsRepository {
    override fun calculationTools(
        payload: CalculationToolsRequest
    ): Observable<Resource<List<CalculationToolsEntity>>>
            = proxy.calculationTools(payload)
}
