/*
 * Turns a meeting-resolve request into a stream of reducer functions over ConfigModel. invoke
 * first emits a reducer that sets Operation(12) and clears the meeting. Each repository Resource
 * then maps to two reducers: a result state, then Idle. A stream error becomes Failure followed by
 * Idle. The work subscribes on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent

import com.quanoto.medikaynak.common.repo.ResolveRepository
import com.quanoto.medikaynak.model.entity.MeetingEntity
import com.quanoto.medikaynak.model.model.ConfigModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadResolveMeetingIntent(
    private val payload: ResolveRequest,
    private val resolveRepository: ResolveRepository
) : ObservableIntent<ConfigModel>() {

    override fun invoke(): Observable<(ConfigModel) -> ConfigModel> {
        // concatMap keeps each result's reducer pair in emission order. onErrorResumeNext ends the
        // stream with the failure pair. startWith sits outside both, so the initial reducer is
        // emitted even when the call fails.
        return resolveRepository.resolveMeeting(payload)
            .concatMap(this::success)
            .onErrorResumeNext(Function(this::failure))
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<MeetingEntity>): Observable<(ConfigModel) -> ConfigModel> {
        return when (resource) {
            is Resource.Success -> {
                // Null data falls back to MeetingEntity.EMPTY. The second reducer clears the
                // meeting again, so the resolved meeting stays in the model only until that Idle
                // reducer is applied.
                Observable.just<(ConfigModel) -> ConfigModel>({ model: ConfigModel ->
                    model.copy(state = Operation(12), meeting = resource.data ?: MeetingEntity.EMPTY)
                },
                    { model: ConfigModel ->
                        model.copy(state = Idle, meeting = MeetingEntity.EMPTY)
                    })
            }
            is Resource.Failure -> {
                // The meeting is left unchanged here, and messageFriendly is wrapped in an
                // IOException.
                Observable.just<(ConfigModel) -> ConfigModel>(
                    { model: ConfigModel ->
                        model.copy(state = Failure(IOException(resource.messageFriendly)))
                    },
                    { model: ConfigModel ->
                        model.copy(state = Idle)
                    })
            }
        }
    }

    private fun failure(error: Throwable): Observable<(ConfigModel) -> ConfigModel> {
        return Observable.just(
            { model: ConfigModel ->
                model.copy(state = Failure(error))
            },
            { model: ConfigModel ->
                model.copy(state = Idle)
            })
    }

    private fun initial(): (ConfigModel) -> ConfigModel = { model: ConfigModel ->
        model.copy(state = Operation(12), meeting = MeetingEntity.EMPTY)
    }

}
