/*
 * Singleton that meets ClinicRepository by returning EndpointProxy.clinicWork() as it is; nothing
 * is cached here, so each call goes to the proxy again.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.ClinicWorkEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ClinicRepositoryImp @Inject constructor(
    private val proxy: EndpointProxy
) : ClinicRepository {
    override fun clinicWork(): Observable<Resource<List<ClinicWorkEntity>>> = proxy.clinicWork()
}
