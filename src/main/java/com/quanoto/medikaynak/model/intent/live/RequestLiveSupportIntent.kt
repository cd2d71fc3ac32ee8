/*
 * Turns one live-support request into a stream of reducers that an MVI store applies to
 * LiveSupportModel. The stream first sets an in-progress state. Each Resource the repository emits
 * then becomes two reducers: one records the result and one returns the state to Idle. Errors
 * thrown by the repository become the same failure-then-Idle pair, and the work is subscribed on
 * the IO scheduler.
 */
package com.quanoto.medikaynak.model.intent.live

import com.quanoto.medikaynak.common.repo.LiveSupportRepository
import com.quanoto.medikaynak.model.model.LiveSupportModel
import com.quanoto.medikaynak.net.model.request.LiveSupportRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class RequestLiveSupportIntent  constructor(
    private val payload: LiveSupportRequest,
    private val liveSupportRepository: LiveSupportRepository
) : ObservableIntent<LiveSupportModel> () {

    override fun invoke(): Observable<(LiveSupportModel) -> LiveSupportModel> {
        // startWith puts the in-progress reducer before any network result. concatMap keeps each
        // reducer pair in the order its Resource arrived. onErrorResumeNext ends the stream with
        // the failure pair instead of an error.
        return liveSupportRepository.liveSupport(payload)
            .concatMap { resource -> success(resource) }
            .onErrorResumeNext { error: Throwable -> failure(error) }
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<Boolean>): Observable<(LiveSupportModel) -> LiveSupportModel> =
        when (resource) {
            is Resource.Success -> {
                // A null data value becomes false. The second reducer clears request again, so a
                // true value lasts for only one state.
                Observable.just(
                    { old: LiveSupportModel ->
                        old.copy(
                            state = Operation(6),
                            request = resource.data?:false
                        )
                    },
                    { old ->
                        old.copy(
                            state = Idle,
                            request = false
                        )
                    }
                )
            }

            is Resource.Failure -> {
                // The friendly message is wrapped in an IOException so that it fits the Throwable
                // carried by Failure.
                Observable.just(
                    { old: LiveSupportModel ->
                        old.copy(state = Failure(IOException(resource.messageFriendly)))
                    },
                    { old -> old.copy(state = Idle) }
                )
            }
        }

    private fun failure(error: Throwable): Observable<(LiveSupportModel) -> LiveSupportModel> =
        Observable.just(
            { old: LiveSupportModel -> old.copy(state = Failure(error)) },
            { old -> old.copy(state = Idle) }
        )



    /**
     * Uses the same Operation(6) state as the success reducer and clears any earlier request flag.
     */
    private fun initial(): (LiveSupportModel) -> LiveSupportModel {
        return { old ->
            old.copy(
                state = Operation(6),
                request = false
            )
        }
    }

}
