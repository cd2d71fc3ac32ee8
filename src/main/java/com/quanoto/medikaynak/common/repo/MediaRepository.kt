/*
 * Declares loading of device images as an Observable of a Resource-wrapped MediaEntity list.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.MediaEntity
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable

interface MediaRepository {
    fun loadImages(): Observable<Resource<List<MediaEntity>>>
}
