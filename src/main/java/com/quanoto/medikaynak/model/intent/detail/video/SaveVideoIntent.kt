/*
 * Turns a request to save one video into reducers for the video detail model: a busy state first,
 * then each repository result or stream error becomes a pair of reducers that sets a result state
 * and then returns to Idle, all subscribed on the IO scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.video

import com.quanoto.medikaynak.common.repo.VideoRepository
import com.quanoto.medikaynak.model.entity.UserVideoEntity
import com.quanoto.medikaynak.model.model.VideoDetailModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class SaveVideoIntent(
    private val videoId: Long,
    private val videoRepository: VideoRepository
) : ObservableIntent<VideoDetailModel>() {
    override fun invoke(): Observable<(VideoDetailModel) -> VideoDetailModel> {
        // startWith emits the busy reducer before any repository emission, and onErrorResumeNext
        // turns a thrown error into reducers so the stream completes instead of erroring.
        return videoRepository.addUserVideo(videoId)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * saved becomes true only when the returned entity's id equals videoId, and null data gives
     * false; the follow-up reducer clears saved along with the state.
     */
    private fun success(res: Resource<UserVideoEntity>): Observable<(VideoDetailModel) -> VideoDetailModel> {
        return when (res) {
            is Resource.Success -> Observable.just(
                { videoDetailModel: VideoDetailModel ->
                    videoDetailModel.copy(state = Operation(4, false),
                        saved = res.data?.id == videoId)
                },
                { videoDetailModel: VideoDetailModel -> videoDetailModel.copy(state = Idle, saved = false) })
            is Resource.Failure -> Observable.just(
                { videoDetailModel: VideoDetailModel ->
                    videoDetailModel.copy(state = Failure(IOException(res.messageFriendly)))
                },
                { videoDetailModel: VideoDetailModel -> videoDetailModel.copy(state = Idle) })
        }
    }

    private fun failure(error: Throwable): Observable<(VideoDetailModel) -> VideoDetailModel> {
        return Observable.just(
            { videoDetailModel: VideoDetailModel -> videoDetailModel.copy(state = Failure(error)) },
            { videoDetailModel: VideoDetailModel -> videoDetailModel.copy(state = Idle) })
    }

    /**
     * Marks the operation as running and clears saved before the repository emits anything.
     */
    private fun initial(): (VideoDetailModel) -> VideoDetailModel = {
        it.copy(state = Operation(4, true), saved = false)
    }
}
