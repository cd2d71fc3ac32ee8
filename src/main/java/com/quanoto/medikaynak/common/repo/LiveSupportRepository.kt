/*
 * Declares live support access as two overloads: a read returning a LiveSupportEntity and a
 * submission of a LiveSupportRequest that yields a Boolean Resource.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.LiveSupportEntity
import com.quanoto.medikaynak.net.model.request.LiveSupportRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable

interface LiveSupportRepository {
    fun liveSupport(): Observable<Resource<LiveSupportEntity>>
    fun liveSupport(payload: LiveSupportRequest): Observable<Resource<Boolean>>
}
