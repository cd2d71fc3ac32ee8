/*
 * Fulfils the learning lookups by forwarding every call and its ids to the injected EndpointProxy
 * and returning the proxy's Observable untouched, so errors and scheduling are whatever the proxy
 * produces.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.LearningEntity
import com.quanoto.medikaynak.model.entity.LearningGroupEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.response.LearningGroupDetailResponse
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LearningRepositoryImp @Inject constructor(private val proxy: EndpointProxy) : LearningRepository {
    override fun learning(): Observable<Resource<List<LearningEntity>>> {
        return proxy.learning()
    }

    override fun learningGroup(learningId: Long): Observable<Resource<List<LearningGroupEntity>>> {
        return proxy.learningGroup(learningId)
    }

    /**
     * Argument order matters: the learning id comes first and the group id second, in the same
     * positions the proxy call takes them.
     */
    override fun learningGroupDetail(learningId: Long, learningGroupId: Long): Observable<Resource<LearningGroupDetailResponse>> {
        return proxy.learningGroupDetail(learningId, learningGroupId)
    }
}
