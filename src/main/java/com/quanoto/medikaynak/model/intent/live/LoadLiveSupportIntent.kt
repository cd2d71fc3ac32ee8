/*
 * Turns the live support repository's stream into reducer functions over LiveSupportModel. A
 * loading reducer is emitted first. Each resource then maps to a pair of reducers: one for the
 * result, then one returning to Idle. A stream error becomes a Failure/Idle pair and ends the
 * sequence. Subscription runs on the IO scheduler.
 */
package com.quanoto.medikaynak.model.intent.live

import com.quanoto.medikaynak.common.repo.LiveSupportRepository
import com.quanoto.medikaynak.model.entity.LiveSupportEntity
import com.quanoto.medikaynak.model.model.LiveSupportModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadLiveSupportIntent constructor(private val liveSupportRepository: LiveSupportRepository) :
    ObservableIntent<LiveSupportModel>() {

    override fun invoke(): Observable<(LiveSupportModel) -> LiveSupportModel> {
        // concatMap keeps each resource's reducer pair in order before the next resource's pair.
        // onErrorResumeNext swaps the errored stream for failure reducers, so the error never
        // reaches the subscriber.
        return liveSupportRepository.liveSupport()
            .concatMap(::success)
            .onErrorResumeNext { error: Throwable -> failure(error) }
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * The friendly message is wrapped in an IOException so it matches the Failure state used for
     * thrown errors.
     */
    private fun success(resource: Resource<LiveSupportEntity>): Observable<(LiveSupportModel) -> LiveSupportModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                { o -> o.copy(state = Operation(1), data = resource.data ?: LiveSupportEntity.EMPTY) },
                { o -> o.copy(state = Idle, data = LiveSupportEntity.EMPTY) }
            )
            is Resource.Failure -> Observable.just(
                { o -> o.copy(state = Failure(IOException(resource.messageFriendly))) },
                { o -> o.copy(state = Idle) }
            )
        }
    }

    private fun failure(error: Throwable): Observable<(LiveSupportModel) -> LiveSupportModel> {
        return Observable.just(
            { o -> o.copy(state = Failure(error)) },
            { o -> o.copy(state = Idle) }
        )
    }

    /**
     * startWith places this ahead of any repository output.
     */
    private fun initial(): (LiveSupportModel) -> LiveSupportModel {
        return { o -> o.copy(state = Operation(1), data = LiveSupportEntity.EMPTY) }
    }
}
