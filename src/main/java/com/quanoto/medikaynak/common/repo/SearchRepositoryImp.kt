/*
 * Implements the search contract by delegating the request to the network proxy as-is.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.SearchEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.request.SearchRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Stateless singleton, so the single instance only forwards calls; results are never stored
 * between searches.
 */
@Singleton
class SearchRepositoryImp @Inject constructor(
    private val proxy: EndpointProxy
) : SearchRepository {
    override fun search(payload: SearchRequest): Observable<Resource<List<SearchEntity>>> {
        return proxy.search(payload)
    }
}
