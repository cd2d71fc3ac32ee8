/*
 * Exposes the seven resolve calls, one per content type, by handing each ResolveRequest straight
 * to the injected EndpointProxy and returning its Observable unchanged. No mapping, caching, error
 * handling or scheduling happens here, so threading and error semantics are entirely those of the
 * proxy's streams.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.ArticleEntity
import com.quanoto.medikaynak.model.entity.EventEntity
import com.quanoto.medikaynak.model.entity.LearningEntity
import com.quanoto.medikaynak.model.entity.MeetingEntity
import com.quanoto.medikaynak.model.entity.TreatmentEntity
import com.quanoto.medikaynak.model.entity.VideoEntity
import com.quanoto.medikaynak.model.entity.WebinarEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance holds the proxy reference; the class keeps no other state, so concurrent
 * calls do not interfere with each other here.
 */
@Singleton
class ResolveRepositoryImp @Inject constructor(
    private val proxy: EndpointProxy
) : ResolveRepository {
    /**
     * Each resolve method follows this pattern: the same payload type, differing only in the
     * entity wrapped by Resource.
     */
    override fun resolveArticle(payload: ResolveRequest): Observable<Resource<ArticleEntity>> {
        return proxy.resolveArticle(payload)
    }

    override fun resolveEvent(payload: ResolveRequest): Observable<Resource<EventEntity>> {
        return proxy.resolveEvent(payload)
    }

    override fun resolveVideo(payload: ResolveRequest): Observable<Resource<VideoEntity>> {
        return proxy.resolveVideo(payload)
    }

    override fun resolveTreatment(payload: ResolveRequest): Observable<Resource<TreatmentEntity>> {
        return proxy.resolveTreatment(payload)
    }

    override fun resolveLearning(payload: ResolveRequest): Observable<Resource<LearningEntity>> {
        return proxy.resolveLearning(payload)
    }

    override fun resolveMeeting(payload: ResolveRequest): Observable<Resource<MeetingEntity>> {
        return proxy.resolveMeeting(payload)
    }

    override fun resolveWebinar(payload: ResolveRequest): Observable<Resource<WebinarEntity>> {
        return proxy.resolveWebinar(payload)
    }
}
