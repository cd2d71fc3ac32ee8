/*
 * Turns a video resolve request into a stream of reducer functions for the video detail state. The
 * first reducer clears the video and marks an operation in progress. Each repository response then
 * adds two reducers: one applies the result or the failure, and one resets the state to Idle.
 * Repository errors become the same failure-then-Idle pair, so the stream finishes normally
 * instead of erroring. Subscription happens on the IO scheduler.
 */
package com.quanoto.medikaynak.model.intent

import com.quanoto.medikaynak.common.repo.ResolveRepository
import com.quanoto.medikaynak.model.entity.VideoEntity
import com.quanoto.medikaynak.model.model.VideoDetailModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY

//region IMPLEMENTATION: INTENT
class LoadResolveVideoIntent(
    private val payload: ResolveRequest,
    private val resolveRepository: ResolveRepository
) : ObservableIntent<VideoDetailModel>() {

    /**
     * concatMap keeps each response's reducer pair together and in arrival order.
     * onErrorResumeNext sits after it, so it catches errors from the repository as well as from
     * the mapping.
     */
    override operator fun invoke() =
        resolveRepository.resolveVideo(payload)
            .concatMap { response -> success(response) }
            .onErrorResumeNext(Function { throwable: Throwable -> failure(throwable) })
            .startWith(initial()).subscribeOn(Schedulers.io())

    /**
     * A Success with null data stores VideoEntity.EMPTY. The follow-up reducer on Success clears
     * the video again along with resetting the state. A Failure wraps messageFriendly, or an empty
     * string when it is null, in an IOException.
     */
    private fun success(response: Resource<VideoEntity>) =
        when (response) {
            is Resource.Success -> Observable.just(
                { oldState: VideoDetailModel ->
                    oldState.copy(
                        video = response.data ?: VideoEntity.EMPTY,
                        state = Operation(12)
                    )
                },
                { state: VideoDetailModel -> state.copy(video = VideoEntity.EMPTY, state = Idle) }
            )
            is Resource.Failure -> Observable.just(
                { oldState: VideoDetailModel ->
                    oldState.copy(state = Failure(IOException(response.messageFriendly ?: String.EMPTY)))
                },
                { oldState: VideoDetailModel -> oldState.copy(state = Idle) }
            )
        }

    /**
     * The error has already ended the repository stream, so these two reducers are its last
     * emissions.
     */
    private fun failure(error: Throwable) = Observable.just(
        { oldState: VideoDetailModel -> oldState.copy(state = Failure(error)) },
        { state: VideoDetailModel -> state.copy(state = Idle) }
    )

    /**
     * Clears any previously loaded video before the request's results arrive.
     */
    private fun initial() = { state: VideoDetailModel ->
        state.copy(video = VideoEntity.EMPTY, state = Operation(12))
    }
}
//endregion
