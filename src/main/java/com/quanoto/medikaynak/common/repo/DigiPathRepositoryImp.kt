/*
 * Singleton whose only member passes the DigiPathRequest straight to EndpointProxy.digiPath and
 * returns that Observable, so what it emits comes from the proxy and not from this class.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.DigiPathEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.request.DigiPathRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DigiPathRepositoryImp @Inject constructor(
    private val proxy: EndpointProxy
) : DigiPathRepository {
    override fun digiPath(payload: DigiPathRequest): Observable<Resource<List<DigiPathEntity>>>
        = proxy.digiPath(payload)
}
