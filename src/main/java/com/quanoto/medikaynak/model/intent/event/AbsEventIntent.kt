/*
 * Turns one repository event request into a stream of model reducers. The stream starts with a
 * reducer that sets the subclass's operation state and clears data. Each Resource the repository
 * emits then becomes a pair of reducers. An upstream error becomes a Failure reducer followed by
 * Idle. Subscription happens on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.event

import com.quanoto.medikaynak.common.repo.EventRepository
import com.quanoto.medikaynak.model.entity.EventEntity
import com.quanoto.medikaynak.model.model.EventModel
import com.quanoto.medikaynak.net.model.request.EventRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

abstract class AbsEventIntent(
    private val payload: EventRequest,
    private val eventRepository: EventRepository
) : ObservableIntent<EventModel>() {

    /**
     * The code that the starting reducer and every Success result put into Operation; each
     * subclass supplies its own.
     */
    abstract fun getState(): Int

    /**
     * concatMap keeps each reducer pair in the repository's emission order, and onErrorResumeNext
     * ends the stream with the failure pair instead of an error signal.
     */
    override fun invoke(): Observable<(EventModel) -> EventModel> = eventRepository.event(payload)
        .concatMap { success(it) }
        .onErrorResumeNext(Function { error: Throwable -> failure(error) })
        .startWith(initial())
        .subscribeOn(Schedulers.io())

    // each result emits its state first, then resets the state to Idle
    private fun success(resource: Resource<List<EventEntity>>): Observable<(EventModel) -> EventModel> = when (resource) {
        is Resource.Success -> Observable.just(
                { o -> o.copy(state = Operation(getState()), data = resource.data ?: emptyList(), cursor = resource.cursor) },
                { o -> o.copy(state = Idle, data = emptyList()) }
        )
        is Resource.Failure -> Observable.just(
                { o -> o.copy(state = Failure(IOException(resource.messageFriendly)), data = emptyList()) },
                { o -> o.copy(state = Idle) }
        )
    }

    /**
     * Reached only through onErrorResumeNext, so these two reducers are the last the stream emits.
     */
    private fun failure(error: Throwable): Observable<(EventModel) -> EventModel> = Observable.just(
            { o -> o.copy(state = Failure(error), data = emptyList()) },
            { o -> o.copy(state = Idle) }
    )

    private fun initial(): (EventModel) -> EventModel = { o -> o.copy(state = Operation(getState()), data = emptyList()) }

}
