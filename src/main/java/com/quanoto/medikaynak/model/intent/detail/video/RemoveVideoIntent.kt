/*
 * Removes a user video through the repository and turns the outcome into a stream of reducers for
 * the video detail model. An in-progress reducer comes first. Each repository resource then
 * becomes a pair of reducers that set an outcome state and then return to Idle, and a stream error
 * becomes the same kind of pair. Subscription runs on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.video

import com.quanoto.medikaynak.common.repo.VideoRepository
import com.quanoto.medikaynak.model.entity.UserVideoEntity
import com.quanoto.medikaynak.model.model.VideoDetailModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class RemoveVideoIntent(
    private val videoId: Long,
    private val videoRepository: VideoRepository
) : ObservableIntent<VideoDetailModel>() {

    override fun invoke(): Observable<(VideoDetailModel) -> VideoDetailModel> {
        return videoRepository.removeUserVideo(videoId)
            .concatMap { resource -> success(resource = resource) }
            .onErrorResumeNext(Function { error: Throwable -> failure(error = error) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * On Success, saved becomes false only when the returned entity's id equals videoId; a null
     * entity or another id leaves it true. The next reducer then sets saved to true with Idle.
     */
    private fun success(resource: Resource<UserVideoEntity>): Observable<(VideoDetailModel) -> VideoDetailModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                { m -> m.copy(saved = resource.data?.id != this.videoId, state = Operation(3, false)) },
                { m -> m.copy(saved = true, state = Idle) }
            )
            is Resource.Failure -> Observable.just(
                { m -> m.copy(state = Failure(IOException(resource.messageFriendly))) },
                { m -> m.copy(state = Idle) }
            )
        }
    }

    /**
     * Keeps the original error, unlike the Resource.Failure branch, which wraps messageFriendly in
     * an IOException.
     */
    private fun failure(error: Throwable): Observable<(VideoDetailModel) -> VideoDetailModel> {
        return Observable.just(
            { m -> m.copy(state = Failure(error)) },
            { m -> m.copy(state = Idle) },
        )
    }

    private fun initial(): (VideoDetailModel) -> VideoDetailModel {
        return { m ->
            m.copy(
                saved = true,
                state = Operation(3, true)
            )
        }
    }
}
