/*
 * Loads one event's detail and turns the result into a stream of reducer functions over
 * EventDetailModel. The first reducer clears the data and sets Operation(1). Each repository
 * Resource then yields two reducers: one that applies the result or failure, and one that returns
 * the state to Idle. A thrown error is mapped the same way, so the stream ends without an onError.
 */
package com.quanoto.medikaynak.model.intent.detail.event

import com.quanoto.medikaynak.common.repo.EventRepository
import com.quanoto.medikaynak.model.entity.EventDetailEntity
import com.quanoto.medikaynak.model.model.EventDetailModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class LoadEventDetailIntent(
        private val eventId: Long,
        private val eventRepository: EventRepository
) : ObservableIntent<EventDetailModel>() {

    /**
     * concatMap keeps the reducer pairs in the repository's order. startWith is placed after
     * onErrorResumeNext, so initial() is emitted before any other reducer.
     */
    override fun invoke(): Observable<(EventDetailModel) -> EventDetailModel> =
            eventRepository.eventDetail(eventId)
                    .concatMap { success(it) }
                    .onErrorResumeNext(Function { failure(it) })
                    .startWith(initial())
                    .subscribeOn(Schedulers.io())

    /**
     * On success, a null list becomes empty, and the Idle reducer that follows clears the data
     * again. A Resource.Failure wraps messageFriendly in an IOException and keeps the existing
     * data.
     */
    private fun success(resource: Resource<List<EventDetailEntity>>):
            Observable<(EventDetailModel) -> EventDetailModel> =
            when (resource) {
                is Resource.Success -> Observable.just(
                        { o: EventDetailModel ->
                            o.copy(state = Operation(1),
                                    data = resource.data ?: listOf())
                        },
                        { o: EventDetailModel -> o.copy(state = Idle, data = listOf()) }
                )
                is Resource.Failure -> Observable.just(
                        { o: EventDetailModel -> o.copy(state = Failure(IOException(resource.messageFriendly))) },
                        { o: EventDetailModel -> o.copy(state = Idle) }
                )
            }

    /**
     * Unlike a Resource.Failure, a thrown error also clears the data.
     */
    private fun failure(error: Throwable): Observable<(EventDetailModel) -> EventDetailModel> = Observable.just(
            { o: EventDetailModel -> o.copy(state = Failure(error), data = listOf()) },
            { o: EventDetailModel -> o.copy(state = Idle) }
    )

    private fun initial(): (EventDetailModel) -> EventDetailModel {
        return { o: EventDetailModel -> o.copy(state = Operation(1), data = listOf()) }
    }
}
