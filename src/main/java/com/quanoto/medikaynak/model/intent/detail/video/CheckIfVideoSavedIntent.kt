/*
 * Checks whether the video with the given id is saved for the user and turns the answer into a
 * stream of reducers over VideoDetailModel. A reducer that sets Operation(5, true) and clears
 * saved comes first. Each repository Resource then becomes a pair: one reducer that carries the
 * outcome, then one that returns the state to Idle. Errors raised by the stream become the same
 * kind of Failure-then-Idle pair, and the work is subscribed on the IO scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.video

import com.quanoto.medikaynak.common.repo.VideoRepository
import com.quanoto.medikaynak.model.model.VideoDetailModel
import com.quanoto.medikaynak.net.model.response.Resource

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class CheckIfVideoSavedIntent(private val videoId: Long, private val videoRepository: VideoRepository) :
    ObservableIntent<VideoDetailModel>() {

    override fun invoke(): Observable<(VideoDetailModel) -> VideoDetailModel> {

        // concatMap keeps each pair of reducers in order, and startWith puts the initial reducer
        // ahead of any repository emission.
        return videoRepository.userVideoAdded(videoId)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<Boolean>): Observable<(VideoDetailModel) -> VideoDetailModel> =
        when (resource) {
            is Resource.Success -> {
                // saved is true only when data is exactly true, so null data counts as not saved.
                Observable.just(
                    { model: VideoDetailModel -> model.copy(state = Operation(5, false), saved = resource.data == true) },
                    { model: VideoDetailModel -> model.copy(state = Idle, saved = false) }
                )
            }
            is Resource.Failure -> {
                // The repository's friendly message is wrapped in an IOException, so the Failure
                // state gets a Throwable.
                Observable.just(
                    { model: VideoDetailModel -> model.copy(state = Failure(IOException(resource.messageFriendly))) },
                    { model: VideoDetailModel -> model.copy(state = Idle) }
                )
            }
        }

    /**
     * onErrorResumeNext ends the upstream on any thrown error and emits this pair in its place.
     */
    private fun failure(error: Throwable): Observable<(VideoDetailModel) -> VideoDetailModel> =
        Observable.just(
            { model: VideoDetailModel -> model.copy(state = Failure(error)) },
            { model: VideoDetailModel -> model.copy(state = Idle) }
        )

    private fun initial(): (VideoDetailModel) -> VideoDetailModel =
        { model: VideoDetailModel ->
            model.copy(
                state = Operation(5, true),
                saved = false
            )
        }
}
