/*
 * Declares a cursor-driven explore listing; calling it with no argument passes a null cursor.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.ExploreEntity
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable

interface ExploreRepository {
    fun explore(cursor: String? = null): Observable<Resource<List<ExploreEntity>>>
}
