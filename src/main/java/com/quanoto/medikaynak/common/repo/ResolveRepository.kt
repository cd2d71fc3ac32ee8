/*
 * Declares seven resolve calls that each take the same ResolveRequest payload and return an
 * Observable emitting a Resource around a single entity of one kind: article, video, event,
 * meeting, learning, treatment or webinar.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.ArticleEntity
import com.quanoto.medikaynak.model.entity.EventEntity
import com.quanoto.medikaynak.model.entity.LearningEntity
import com.quanoto.medikaynak.model.entity.MeetingEntity
import com.quanoto.medikaynak.model.entity.TreatmentEntity
import com.quanoto.medikaynak.model.entity.VideoEntity
import com.quanoto.medikaynak.model.entity.WebinarEntity
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.net.model.response.Resource

import io.reactivex.Observable

interface ResolveRepository {

    /**
     * Each resolve call yields one entity, not a list; since the payload type is shared, the
     * caller chooses the method that matches the expected content kind.
     */
    fun resolveArticle(payload: ResolveRequest): Observable<Resource<ArticleEntity>>

    fun resolveVideo(payload: ResolveRequest): Observable<Resource<VideoEntity>>

    fun resolveEvent(payload: ResolveRequest): Observable<Resource<EventEntity>>

    fun resolveMeeting(payload: ResolveRequest): Observable<Resource<MeetingEntity>>

    fun resolveLearning(payload: ResolveRequest): Observable<Resource<LearningEntity>>

    fun resolveTreatment(payload: ResolveRequest): Observable<Resource<TreatmentEntity>>

    fun resolveWebinar(payload: ResolveRequest): Observable<Resource<WebinarEntity>>
}
