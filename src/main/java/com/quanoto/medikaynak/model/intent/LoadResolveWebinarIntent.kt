/*
 * Turns a webinar resolve request into a stream of reducers over ConfigModel. The stream first
 * emits a reducer that sets Operation(12) and clears the webinar. Each repository Resource then
 * becomes two reducers: one applies the outcome, and a second returns the state to Idle. Thrown
 * errors become Failure followed by Idle in the same way.
 */
package com.quanoto.medikaynak.model.intent

import com.quanoto.medikaynak.common.repo.ResolveRepository
import com.quanoto.medikaynak.model.entity.WebinarEntity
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

class LoadResolveWebinarIntent(private val payload: ResolveRequest,
                               private val resolveRepository: ResolveRepository) : ObservableIntent<ConfigModel>() {

    /**
     * Because onErrorResumeNext follows concatMap, it catches errors from both the repository and
     * the mapping; startWith puts the initial reducer ahead of any of them.
     */
    override fun invoke(): Observable<(ConfigModel) -> ConfigModel> =
        resolveRepository.resolveWebinar(payload)
            .concatMap { resource -> success(resource) }
            .onErrorResumeNext(Function { error: Throwable -> failure(error) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())


    private fun success(resource: Resource<WebinarEntity>): Observable<(ConfigModel) -> ConfigModel> {
        // On Success, null data falls back to WebinarEntity.EMPTY, and the follow-up Idle reducer
        // also resets webinar to EMPTY; on Failure, messageFriendly is wrapped in an IOException.
        return when (resource) {
            is Resource.Success -> Observable.just({ model -> model.copy(state = Operation(12), webinar = resource.data ?: WebinarEntity.EMPTY) },
                { model -> model.copy(state = Idle, webinar = WebinarEntity.EMPTY) })
            is Resource.Failure -> Observable.just({ model -> model.copy(state = Failure(IOException(resource.messageFriendly))) },
                { model -> model.copy(state = Idle) })
        }
    }

    private fun failure(error: Throwable): Observable<(ConfigModel) -> ConfigModel> {
        return Observable.just({ model -> model.copy(state = Failure(error)) },
            { model -> model.copy(state = Idle) })
    }

    private fun initial(): (ConfigModel) -> ConfigModel {
        return { model -> model.copy(state = Operation(12), webinar = WebinarEntity.EMPTY) }
    }
}
