/*
 * Turns a repository check of whether an event is saved into a stream of reducers for
 * EventDetailModel. invoke first emits a reducer that marks the operation as running. It then maps
 * each Resource from userEventAdded to two reducers: one carrying the result or failure, and one
 * returning the state to Idle. Stream errors take the same two-step shape, and the work subscribes
 * on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.event

import com.quanoto.medikaynak.common.repo.EventRepository
import com.quanoto.medikaynak.model.model.EventDetailModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class CheckIfEventSavedIntent(
        private val eventId: Long,
        private val eventRepository: EventRepository
) :
        ObservableIntent<EventDetailModel>() {

    override fun invoke(): Observable<(EventDetailModel) -> EventDetailModel> {
        // concatMap keeps each resource's reducer pair in order, so its Idle reset runs before the
        // next resource's reducers.
        return eventRepository.userEventAdded(eventId)
                .concatMap { res -> success(res) }
                .onErrorResumeNext(Function { err: Throwable -> failure(err) })
                .startWith(initial())
                .subscribeOn(Schedulers.io())
    }

    private fun success(
            resource: Resource<Boolean>
    ): Observable<(EventDetailModel) -> EventDetailModel> {
        return when (resource) {
            is Resource.Success -> Observable.just<(EventDetailModel) -> EventDetailModel>(
                    { model -> model.copy(state = Operation(5, false), saved = resource.data ?: false) },
                    { model -> model.copy(state = Idle, saved = false) }
            )
            is Resource.Failure -> Observable.just<(EventDetailModel) -> EventDetailModel>(
                    { model -> model.copy(state = Failure(IOException(resource.messageFriendly))) },
                    { model -> model.copy(state = Idle) }
            )
        }
    }

    private fun failure(error: Throwable): Observable<(EventDetailModel) -> EventDetailModel> {
        return Observable.just<(EventDetailModel) -> EventDetailModel>(
                { model -> model.copy(state = Failure(error)) },
                { model -> model.copy(state = Idle) }
        )
    }

    private fun initial(): (EventDetailModel) -> EventDetailModel {
        return { model: EventDetailModel ->
            model.copy(
                    state = Operation(5, true),
                    saved = false
            )
        }
    }
}
