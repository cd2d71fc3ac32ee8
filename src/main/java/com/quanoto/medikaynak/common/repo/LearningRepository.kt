/*
 * Declares learning content lookups at three levels: the top-level list, the groups under one
 * learning id, and one group's detail, which needs both the learning id and the group id.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.LearningEntity
import com.quanoto.medikaynak.model.entity.LearningGroupEntity
import com.quanoto.medikaynak.net.model.response.LearningGroupDetailResponse
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable

interface LearningRepository {
    fun learning(): Observable<Resource<List<LearningEntity>>>
    fun learningGroup(learningId: Long): Observable<Resource<List<LearningGroupEntity>>>
    fun learningGroupDetail(learningId: Long, learningGroupId: Long): Observable<Resource<LearningGroupDetailResponse>>
}
