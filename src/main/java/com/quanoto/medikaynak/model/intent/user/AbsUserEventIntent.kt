/*
 * Loads user events from the event repository for a cursor and turns each result into reducer
 * functions over UserEventModel. The stream first emits a loading reducer, then, for each
 * repository emission, a result reducer followed by an Idle reset. Thrown errors become the same
 * Failure-then-Idle pair, and work is subscribed on the IO scheduler.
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
import org.fs.architecture.mvi.util.EMPTY

abstract class AbsUserEventIntent(
    private val cursor: String? = null,
    private val eventRepository: EventRepository
) : ObservableIntent<UserEventModel>() {
    override fun invoke(): Observable<(UserEventModel) -> UserEventModel> {
        // concatMap keeps each reducer pair in the order the repository emits results.
        return eventRepository.userEvent(cursor)
            .concatMap { success(it) }
            .onErrorResumeNext(this::failure)
            .startWith(::initial)
            .subscribeOn(Schedulers.io())
    }


    /**
     * Subclasses return the operation code that marks both the loading and the success states.
     */
    abstract fun getState(): Int


    private fun success(result: Resource<out List<UserEventEntity>>):
            Observable<(UserEventModel) -> UserEventModel> {
        return when (result) {
            is Resource.Success -> {
                // The second reducer clears data but keeps the cursor, so the fetched list is
                // visible only while the Operation state is set.
                Observable.just(
                    { o: UserEventModel ->
                        o.copy(
                            state = Operation(type = getState()),
                            data = result.data ?: emptyList(),
                            cursor = result.cursor
                        )
                    },
                    { o: UserEventModel ->
                        o.copy(
                            state = Idle,
                            data = emptyList()
                        )
                    }
                )
            }
            is Resource.Failure -> {
                // A null friendly message becomes an empty IOException message.
                Observable.just(
                    { o: UserEventModel -> o.copy(state = Failure(IOException(result.messageFriendly ?: String.EMPTY))) },
                    { o: UserEventModel -> o.copy(state = Idle) }
                )
            }
        }
    }

    private fun failure(error: Throwable): Observable<(UserEventModel) -> UserEventModel> {
        return Observable.just(
            { o: UserEventModel -> o.copy(state = Failure(error)) },
            { o: UserEventModel -> o.copy(state = Idle) }
        )
    }

    /**
     * Clears data and cursor so a new load starts from an empty model.
     */
    private fun initial(data: UserEventModel): UserEventModel {
        return data.copy(
            state = Operation(getState()),
            data = emptyList(),
            cursor = null
        )
    }
}
