/*
 * Delegates every video call, including the user-list add, remove and check, directly to
 * EndpointProxy. There is no local record of which videos the user has added, so the
 * userVideoAdded result reflects only what the proxy returns, and it is never derived from earlier
 * add or remove calls.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.UserVideoEntity
import com.quanoto.medikaynak.model.entity.VideoEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.request.VideoRequest
import com.quanoto.medikaynak.net.model.response.Resource
import com.quanoto.medikaynak.net.model.response.VideoDetailResponse
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoRepositoryImp @Inject constructor(private val proxy: EndpointProxy) : VideoRepository {
    override fun video(payload: VideoRequest): Observable<Resource<List<VideoEntity>>> {
        return proxy.video(payload)
    }

    override fun videoDetail(videoId: Long): Observable<Resource<VideoDetailResponse>> {
        return proxy.videoDetail(videoId)
    }

    /**
     * The declared default of null comes from the interface, and the value is forwarded without
     * change.
     */
    override fun userVideo(cursor: String?): Observable<Resource<List<UserVideoEntity>>> {
        return proxy.userVideo(cursor)
    }

    override fun userVideoAdded(videoId: Long): Observable<Resource<Boolean>> {
        return proxy.userVideoAdded(videoId)
    }

    /**
     * Add and remove are independent calls, so their order is whatever the caller's subscriptions
     * impose.
     */
    override fun addUserVideo(videoId: Long): Observable<Resource<UserVideoEntity>> {
        return proxy.addUserVideo(videoId)
    }

    override fun removeUserVideo(videoId: Long): Observable<Resource<UserVideoEntity>> {
        return proxy.removeUserVideo(videoId)
    }
}
