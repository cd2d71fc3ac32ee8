/*
 * Singleton that fulfils AppRepository by returning the Observable from EndpointProxy.apps()
 * untouched, adding no caching or transformation of the list.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.AppEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppRepositoryImp @Inject constructor(
    private val proxy: EndpointProxy
) : AppRepository {
    override fun apps(): Observable<Resource<List<AppEntity>>> = proxy.apps()
}
