/*
 * Implements the webinar and meeting reads by delegating each to the injected EndpointProxy; both
 * calls share one proxy and a single injected instance, and results pass through without mapping.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.MeetingEntity
import com.quanoto.medikaynak.model.entity.WebinarEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MeetingRepositoryImp @Inject constructor(private val proxy: EndpointProxy) : MeetingRepository {
    override fun webinars(): Observable<Resource<List<WebinarEntity>>> {
        return proxy.webinars()
    }

    override fun meetings(): Observable<Resource<List<MeetingEntity>>> {
        return proxy.meetings()
    }
}
