/*
 * Turns the meeting repository's webinar stream into WebinarsModel reducers for an MVI store. A
 * loading reducer comes first; each repository result then maps to a pair of reducers, a result
 * state followed by Idle, and stream errors become the same Failure-then-Idle pair.
 */
package com.quanoto.medikaynak.model.intent.webinar

import com.quanoto.medikaynak.common.repo.MeetingRepository
import com.quanoto.medikaynak.model.entity.WebinarEntity
import com.quanoto.medikaynak.model.model.WebinarsModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadWebinarsIntent(
    private val meetingRepository: MeetingRepository
) : ObservableIntent<WebinarsModel>() {
    /**
     * Runs on the io scheduler; concatMap keeps each result's reducer pair in emission order.
     */
    override fun invoke(): Observable<(WebinarsModel) -> WebinarsModel> {
        return meetingRepository.webinars()
            .concatMap { webinars ->
                success(webinars)
            }
            .onErrorResumeNext(Function {
                // An error ends the repository stream, so no results follow this pair.
                failure(it)
            })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(
        meetings: Resource<List<WebinarEntity>>
    ): Observable<(WebinarsModel) -> WebinarsModel> {
        return when (meetings) {
            is Resource.Success -> {
                // A null payload becomes an empty list; the following Idle reducer empties data
                // again.
                val data = meetings.data
                Observable.just(
                    { o -> o.copy(state = Operation(1, false), data = data ?: emptyList()) },
                    { o -> o.copy(state = Idle, data = emptyList()) }
                )
            }
            is Resource.Failure -> Observable.just(
                { o -> o.copy(state = Failure(IOException(meetings.messageFriendly))) },
                { o -> o.copy(state = Idle) }
            )
        }
    }

    /**
     * Data is left as the last reducer set it.
     */
    private fun failure(ex: Throwable): Observable<(WebinarsModel) -> WebinarsModel> {
        return Observable.just(
            { o -> o.copy(state = Failure(ex)) },
            { o -> o.copy(state = Idle) }
        )
    }

    /**
     * Emitted first, marking the load as running and clearing old data.
     */
    private fun initial(): (WebinarsModel) -> WebinarsModel = { o ->
        o.copy(state = Operation(1, true), data = emptyList())
    }
}
