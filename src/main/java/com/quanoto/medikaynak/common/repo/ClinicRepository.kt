/*
 * Declares a read with no parameters that returns the list of ClinicWorkEntity items inside a
 * Resource, delivered as an Observable.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.ClinicWorkEntity
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable

interface ClinicRepository {
    fun clinicWork(): Observable<Resource<List<ClinicWorkEntity>>>
}
