/*
 * Turns one repository video request into a stream of VideoModel reducer functions that callers
 * apply in order. A loading reducer comes first and clears the data. Each repository resource then
 * adds a result-or-failure reducer followed by one that sets Idle. A thrown error becomes a
 * failure pair and ends the stream. Subclasses supply only the number that tags the Operation
 * state, and subscription runs on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.video

import com.quanoto.medikaynak.common.repo.VideoRepository
import com.quanoto.medikaynak.model.entity.VideoEntity
import com.quanoto.medikaynak.model.model.VideoModel
import com.quanoto.medikaynak.net.model.request.VideoRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

abstract class AbsVideoIntent(
        private val payload: VideoRequest,
        private val videoRepository: VideoRepository
) : ObservableIntent<VideoModel>() {

    /**
     * startWith emits the loading reducer before any network result. onErrorResumeNext swaps an
     * upstream error for the failure pair, so the stream completes instead of erroring.
     */
    override fun invoke(): Observable<(VideoModel) -> VideoModel> =
            videoRepository.video(payload)
                    .concatMap { success(it) }
                    .onErrorResumeNext(::failure)
                    .startWith(initial())
                    .subscribeOn(Schedulers.io())

    /**
     * Each resource yields two reducers in order: one carrying the outcome, then a reset to Idle.
     * A null Success payload becomes an empty list, and cursor is copied as given.
     */
    private fun success(resource: Resource<out List<VideoEntity>>): Observable<(VideoModel) -> VideoModel> = when (resource) {
        is Resource.Success -> Observable.just(
                { o: VideoModel -> o.copy(state = Operation(state), data = resource.data
                        ?: emptyList(), cursor = resource.cursor) },
                { o: VideoModel -> o.copy(state = Idle, data = emptyList()) }
        )

        is Resource.Failure -> Observable.just(
                { o: VideoModel -> o.copy(state = Failure(IOException(resource.messageFriendly)), data = emptyList()) },
                { o: VideoModel -> o.copy(state = Idle) }
        )
    }

    private fun failure(error: Throwable): Observable<(VideoModel) -> VideoModel> = Observable.just(
            { o: VideoModel -> o.copy(state = Failure(error), data = emptyList()) },
            { o: VideoModel -> o.copy(state = Idle) }
    )

    private fun initial() = { o: VideoModel -> o.copy(state = Operation(state), data = emptyList()) }

    /**
     * Number wrapped in Operation by initial and success, so observers can tell which subclass's
     * fetch is in progress.
     */
    abstract val state: Int
}
