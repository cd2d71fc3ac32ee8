/*
 * Implements the literature operations by forwarding each overload, with its arguments as given,
 * to the matching EndpointProxy overload and returning that Observable unchanged; one instance is
 * shared as a singleton.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.LiteratureEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.request.LiteratureRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LiteratureRepositoryImp @Inject constructor(private val proxy: EndpointProxy) : LiteratureRepository {
    override fun literature(): Observable<Resource<LiteratureEntity>> {
        return proxy.literature()
    }

    override fun literature(payload: LiteratureRequest): Observable<Resource<Boolean>> {
        return proxy.literature(payload)
    }

    /**
     * The article id and hasSideEffect flag pass through unchanged; which proxy overload runs is
     * fixed at compile time by the (Long, Boolean) argument types.
     */
    override fun literature(articleId: Long, hasSideEffect: Boolean): Observable<Resource<Boolean>> {
        return proxy.literature(articleId, hasSideEffect)
    }

    override fun literatureAdded(articleId: Long): Observable<Resource<Boolean>> {
        return proxy.literatureAdded(articleId)
    }
}
