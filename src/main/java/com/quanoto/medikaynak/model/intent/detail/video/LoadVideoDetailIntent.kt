/*
 * Turns the repository's detail stream for one video id into a stream of model reducers. It first
 * emits a reducer that sets Operation(1) and clears the detail. Each resource then becomes a pair
 * of reducers: one applies the outcome and one resets to Idle. A success carries its data, or the
 * empty response when that data is null. A failed resource or a stream error becomes Failure.
 * Subscription happens on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.video

import com.quanoto.medikaynak.common.repo.VideoRepository
import com.quanoto.medikaynak.model.model.VideoDetailModel
import com.quanoto.medikaynak.net.model.response.Resource
import com.quanoto.medikaynak.net.model.response.VideoDetailResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY

class LoadVideoDetailIntent(private val videoId: Long, private val videoRepository: VideoRepository) : ObservableIntent<VideoDetailModel>() {

    override fun invoke(): Observable<(VideoDetailModel) -> VideoDetailModel> {
        // concatMap keeps each reducer pair in resource order. onErrorResumeNext comes after it,
        // so a thrown error ends the stream with Failure and then Idle rather than an error
        // signal.
        return videoRepository.videoDetail(videoId)
                .concatMap(::success)
                .onErrorResumeNext(::failure)
                .startWith(inits())
                .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<VideoDetailResponse>): Observable<(VideoDetailModel) -> VideoDetailModel> {
        return when (resource) {
            is Resource.Success -> Observable.just({ o: VideoDetailModel -> o.copy(Operation(1), resource.data ?: VideoDetailResponse.EMPTY) },
                    { o: VideoDetailModel -> o.copy(Idle, VideoDetailResponse.EMPTY) })
            is Resource.Failure -> Observable.just({ o: VideoDetailModel -> o.copy(Failure(IOException(resource.messageFriendly ?: String.EMPTY))) },
                    { o: VideoDetailModel -> o.copy(Idle) })
        }
    }

    private fun failure(error: Throwable): Observable<(VideoDetailModel) -> VideoDetailModel> {
        return Observable.just({ o: VideoDetailModel -> o.copy(Failure(error)) },
                { o: VideoDetailModel -> o.copy(Idle) })
    }

    private fun inits(): (VideoDetailModel) -> VideoDetailModel {
        return { o ->
            o.copy(Operation(1), VideoDetailResponse.EMPTY)
        }
    }

}
