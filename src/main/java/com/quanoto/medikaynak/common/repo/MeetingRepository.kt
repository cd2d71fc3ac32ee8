/*
 * Declares two parameterless list reads, one for webinars and one for meetings, each as an
 * Observable of a Resource-wrapped list.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.MeetingEntity
import com.quanoto.medikaynak.model.entity.WebinarEntity
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable

interface MeetingRepository {
    fun webinars(): Observable<Resource<List<WebinarEntity>>>
    fun meetings(): Observable<Resource<List<MeetingEntity>>>
}
