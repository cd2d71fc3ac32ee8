/*
 * Singleton PharmaRepository that passes the request payload straight to EndpointProxy.pharma and
 * returns its Observable without transforming it.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.request.PharmaRequest

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PharmaRepositoryImp @Inject constructor(private val proxy: EndpointProxy) : PharmaRepository {

    override fun pharma(payload: PharmaRequest) = proxy.pharma(payload)
}
