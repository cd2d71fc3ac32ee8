/*
 * Implements medical data access by forwarding both overloads to the injected EndpointProxy and
 * returning its Observables unchanged; the request payload is handed on without any checks here.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.MedikalEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.request.MedikalRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MedikalRepositoryImp @Inject constructor(private val proxy: EndpointProxy) : MedikalRepository {
    override fun medical(): Observable<Resource<MedikalEntity>> {
        return proxy.medical()
    }

    override fun medical(payload: MedikalRequest): Observable<Resource<Boolean>> {
        return proxy.medical(payload)
    }
}
