/*
 * Removes one user event through the repository and turns the outcome into a stream of reducer
 * functions over EventDetailModel. The initial reducer is emitted first, then each repository
 * Resource is mapped by success into a state reducer followed by one that returns to Idle. A
 * thrown error is routed to failure instead, and the work is subscribed on the IO scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.event

import com.quanoto.medikaynak.common.repo.EventRepository
import com.quanoto.medikaynak.model.entity.UserEventEntity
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

class RemoveEventIntent(
    private val eventId: Long,
    private val eventRepository: EventRepository
) : ObservableIntent<EventDetailModel>() {

    override fun invoke(): Observable<(EventDetailModel) -> EventDetailModel> {
        // startWith prepends the initial reducer ahead of any result. onErrorResumeNext sits after
        // concatMap, so errors from both the repository and the mapping become failure reducers.
        return eventRepository.removeUserEvent(eventId)
            .concatMap { resource -> success(resource) }
            .onErrorResumeNext(Function { error -> failure(error) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<UserEventEntity>): Observable<(EventDetailModel) -> EventDetailModel> {
        return when (resource) {
            is Resource.Success<UserEventEntity> ->
                Observable.just({ model ->
                    val id = resource.data?.id
                    // saved becomes false only when the returned id equals eventId. For example,
                    // with eventId 7, a returned id of 7 gives false, while null or 8 gives true.
                    model.copy(state = Operation(3, false), saved = id == null || id != eventId)
                }, { model ->
                    model.copy(state = Idle, saved = true)
                })
            is Resource.Failure ->
                Observable.just({ model ->
                    model.copy(state = Failure(IOException(resource.messageFriendly)))
                }, { model ->
                    model.copy(state = Idle)
                })
        }
    }

    /**
     * Handles errors thrown in the stream, as opposed to a Resource.Failure value.
     */
    private fun failure(error: Throwable): Observable<(EventDetailModel) -> EventDetailModel> {
        return Observable.just({ model ->
            model.copy(state = Failure(error))
        }, { model ->
            model.copy(state = Idle)
        })
    }

    private fun initial(): (EventDetailModel) -> EventDetailModel {
        return { model ->
            model.copy(state = Operation(3, true), saved = true)
        }
    }

}
