/*
 * Declares video browsing, detail lookup and the user's saved-video list operations.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.UserVideoEntity
import com.quanoto.medikaynak.model.entity.VideoEntity
import com.quanoto.medikaynak.net.model.request.VideoRequest
import com.quanoto.medikaynak.net.model.response.Resource
import com.quanoto.medikaynak.net.model.response.VideoDetailResponse
import io.reactivex.Observable

interface VideoRepository {
    fun video(payload: VideoRequest): Observable<Resource<List<VideoEntity>>>

    fun videoDetail(videoId: Long): Observable<Resource<VideoDetailResponse>>

    /**
     * A Kotlin override cannot redeclare this default, so calling userVideo() on any
     * implementation passes a null cursor.
     */
    fun userVideo(cursor: String? = null): Observable<Resource<List<UserVideoEntity>>>

    /**
     * The added check returns a Boolean, while add and remove return the affected UserVideoEntity.
     */
    fun userVideoAdded(videoId: Long): Observable<Resource<Boolean>>

    fun addUserVideo(videoId: Long): Observable<Resource<UserVideoEntity>>

    fun removeUserVideo(videoId: Long): Observable<Resource<UserVideoEntity>>
}
