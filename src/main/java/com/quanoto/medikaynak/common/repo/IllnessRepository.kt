/*
 * Declares the two illness lookups, each keyed by a numeric id and delivered as an RxJava
 * Observable of a Resource-wrapped list.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.IllnessDetailEntity
import com.quanoto.medikaynak.model.entity.IllnessDetailInfoEntity
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable

interface IllnessRepository {
    fun illnessDetail(illnessId: Long): Observable<Resource<List<IllnessDetailEntity>>>
    fun illnessDetailInfo(illnessDetailId: Long): Observable<Resource<List<IllnessDetailInfoEntity>>>
}
