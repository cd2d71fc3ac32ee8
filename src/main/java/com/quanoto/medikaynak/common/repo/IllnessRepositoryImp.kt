/*
 * Implements the illness lookups by delegating each call, with its id unchanged, to the injected
 * EndpointProxy; no caching, mapping or thread switching happens here, so callers get the proxy's
 * Observable directly.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.IllnessDetailEntity
import com.quanoto.medikaynak.model.entity.IllnessDetailInfoEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope gives one shared instance per injector.
 */
@Singleton
class IllnessRepositoryImp @Inject constructor(private val proxy: EndpointProxy) : IllnessRepository {
    override fun illnessDetail(illnessId: Long): Observable<Resource<List<IllnessDetailEntity>>> {
        return proxy.illnessDetail(illnessId)
    }

    override fun illnessDetailInfo(illnessDetailId: Long): Observable<Resource<List<IllnessDetailInfoEntity>>> {
        return proxy.illnessDetailInfo(illnessDetailId)
    }
}
