/*
 * Declares a single read that yields the list of AppEntity items wrapped in a Resource.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.AppEntity
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable

interface AppRepository {
    fun apps(): Observable<Resource<List<AppEntity>>>
}
