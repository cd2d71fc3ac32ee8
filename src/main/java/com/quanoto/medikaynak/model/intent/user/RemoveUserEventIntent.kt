/*
 * Deletes one user event through the repository and turns the outcome into a stream of reducer
 * functions over UserEventModel. The stream first emits a busy reducer that clears data. It then
 * emits a result reducer followed by a reset to Idle. Work is subscribed on the IO scheduler.
 */
package com.quanoto.medikaynak.model.intent.user

import com.quanoto.medikaynak.common.repo.EventRepository
import com.quanoto.medikaynak.model.entity.UserEventEntity
import com.quanoto.medikaynak.model.model.UserEventModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class RemoveUserEventIntent(
    private val eventId: Long,
    private val eventRepository: EventRepository
) : ObservableIntent<UserEventModel>() {

    /**
     * startWith makes the busy reducer arrive before the repository answers. onErrorResumeNext
     * follows concatMap, so errors from either step become reducers.
     */
    override fun invoke(): Observable<(UserEventModel) -> UserEventModel> =
        eventRepository.removeUserEvent(eventId)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * A null success payload falls back to UserEventEntity.EMPTY. Each branch emits two reducers,
     * so the result state is seen once before Idle.
     */
    private fun success(resource: Resource<UserEventEntity>): Observable<(UserEventModel) -> UserEventModel> {
        return when (resource) {
            is Resource.Success -> Observable.just<(UserEventModel) -> UserEventModel>(
                { o -> o.copy(state = Operation(3), data = listOf(resource.data ?: UserEventEntity.EMPTY)) },
                { o -> o.copy(state = Idle, data = emptyList()) })
            is Resource.Failure -> Observable.just<(UserEventModel) -> UserEventModel>(
                { o -> o.copy(state = Failure(IOException(resource.messageFriendly))) },
                { o -> o.copy(state = Idle) })
        }
    }

    private fun failure(error: Throwable): Observable<(UserEventModel) -> UserEventModel> =
        Observable.just<(UserEventModel) -> UserEventModel>(
            { o -> o.copy(state = Failure(error)) },
            { o -> o.copy(state = Idle) })

    private fun initial(): (UserEventModel) -> UserEventModel = { o -> o.copy(state = Operation(3), data = emptyList()) }
}
