/*
 * Adds an event to the user's schedule through EventRepository and turns the outcome into a stream
 * of EventDetailModel reducers. invoke emits the in-progress reducer from initial first. Then, for
 * each repository Resource, it emits a pair of reducers from success or failure, and the second
 * reducer of each pair returns the state to Idle. Errors raised by the stream itself also become a
 * failure pair.
 */
package com.quanoto.medikaynak.model.intent.detail.event

import com.quanoto.medikaynak.common.repo.EventRepository
import com.quanoto.medikaynak.model.entity.UserEventEntity
import com.quanoto.medikaynak.model.model.EventDetailModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

/**
 * Добавление события в личный график пользователя.
 */
class SaveEventIntent(
    private val eventId : Long,
    private val eventRepository : EventRepository
) : ObservableIntent<EventDetailModel>() {

    override fun invoke(): Observable<(EventDetailModel) -> EventDetailModel> {
        // concatMap emits each resource's reducer pair in order. A Resource.Failure is wrapped in
        // an IOException that carries its messageFriendly text, so both failure paths end in the
        // same Failure state.
        return eventRepository.addUserEvent(eventId = eventId)
            .concatMap { resource ->
                when (resource) {
                    is Resource.Success -> success(
                        resource = resource
                    )
                    is Resource.Failure ->
                        failure(
                            error = IOException(resource.messageFriendly)
                        )
                }
            }
            .onErrorResumeNext { throwable : Throwable ->
                failure(error = throwable)
            }
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * saved is true only when the returned entity's id equals eventId, and null data gives false.
     * The second reducer clears saved again, so it stays true for one emission only.
     */
    private fun success(resource : Resource.Success<UserEventEntity>) = Observable.just(
        {   o : EventDetailModel ->
            o.copy(
                state = Operation(type = 4, initialState = false),
                saved = resource.data?.let { entity -> entity.id == eventId } ?: false
            )
        },
        {   o : EventDetailModel ->
            o.copy(
                state = Idle,
                saved = false
            )
        }
    )

    private fun failure(error : Throwable) = Observable.just(
        {   o : EventDetailModel -> o.copy(state = Failure(error)) },
        {   o : EventDetailModel -> o.copy(state = Idle) }
    )

    /**
     * Marks operation type 4 as starting and clears saved before any repository result arrives.
     */
    private fun initial() = {   o : EventDetailModel ->
        o.copy(
            state = Operation(
                type = 4,
                initialState = true
            ),
            saved = false
        )
    }
}
