/*
 * Search intent whose loading and success reducers tag Operation with 1, unlike
 * LoadMoreSearchIntent, which uses 2.
 */
package com.quanoto.medikaynak.model.intent.search

import com.quanoto.medikaynak.common.repo.SearchRepository
import com.quanoto.medikaynak.net.model.request.SearchRequest

class LoadSearchIntent(payload: SearchRequest, searchRepository: SearchRepository) : AbsSearchIntent(payload, searchRepository) {

    override val state
        get() = 1
}
