/*
 * Defines the search contract that the view layer uses to query content.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.SearchEntity
import com.quanoto.medikaynak.net.model.request.SearchRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable

interface SearchRepository {
    /**
     * One request yields one Resource that wraps the whole result list.
     */
    fun search(payload: SearchRequest): Observable<Resource<List<SearchEntity>>>
}
