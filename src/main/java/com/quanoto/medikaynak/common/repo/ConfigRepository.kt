/*
 * Declares a single read that returns one ConfigEntity, not a list, wrapped in a Resource.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.ConfigEntity
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable

interface ConfigRepository {
    fun config(): Observable<Resource<ConfigEntity>>
}
