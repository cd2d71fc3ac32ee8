/*
 * Search intent whose loading and success reducers tag Operation with 2, unlike LoadSearchIntent,
 * which uses 1.
 */
package com.quanoto.medikaynak.model.intent.search

import com.quanoto.medikaynak.common.repo.SearchRepository
import com.quanoto.medikaynak.net.model.request.SearchRequest

class LoadMoreSearchIntent(payload: SearchRequest, searchRepository: SearchRepository) : AbsSearchIntent(payload, searchRepository) {

    override val state
        get() = 2
}
