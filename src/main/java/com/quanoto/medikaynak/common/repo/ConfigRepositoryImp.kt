/*
 * Singleton that forwards config() to EndpointProxy and returns its Observable unchanged; nothing
 * is stored here, so repeated calls each go to the proxy.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.ConfigEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigRepositoryImp @Inject constructor(
    private val proxy: EndpointProxy
) : ConfigRepository {
    override fun config(): Observable<Resource<ConfigEntity>> = proxy.config()
}
