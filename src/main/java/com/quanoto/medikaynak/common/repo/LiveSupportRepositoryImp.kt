/*
 * Implements live support access by passing both overloads straight to the injected EndpointProxy;
 * the read and the request submission share one proxy, and nothing is cached or transformed here.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.LiveSupportEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.request.LiveSupportRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LiveSupportRepositoryImp @Inject constructor(private val proxy: EndpointProxy) : LiveSupportRepository {
    override fun liveSupport(): Observable<Resource<LiveSupportEntity>> {
        return proxy.liveSupport()
    }

    override fun liveSupport(payload: LiveSupportRequest): Observable<Resource<Boolean>> {
        return proxy.liveSupport(payload)
    }
}
