/*
 * Turns the repository's config stream into a stream of reducer functions over ConfigModel. invoke
 * first emits the reducer from initial, which marks the model as loading. It then maps each
 * Resource to a pair of reducers through success, and on a stream error it switches to the pair
 * from failure. Each pair sets a result state and then sets the state back to Idle, and the work
 * is subscribed on the IO scheduler.
 */
package com.quanoto.medikaynak.model.intent

import com.quanoto.medikaynak.common.repo.ConfigRepository
import com.quanoto.medikaynak.model.entity.ConfigEntity
import com.quanoto.medikaynak.model.model.ConfigModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY

class LoadConfigIntent(private val configRepository: ConfigRepository) :
    ObservableIntent<ConfigModel>() {

    override operator fun invoke(): Observable<(ConfigModel) -> ConfigModel> {
        return configRepository.config()
            .concatMap { success(it) }
            .onErrorResumeNext(this::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<ConfigEntity>): Observable<(ConfigModel) -> ConfigModel> = when (resource) {
        is Resource.Success -> {
            // Null data falls back to the EMPTY entity, so the model never receives null config.
            val config = resource.data ?: ConfigEntity.EMPTY
            Observable.just(
                { it: ConfigModel -> it.copy(state = Operation(1), data = config) },
                { it: ConfigModel -> it.copy(state = Idle, data = ConfigEntity.EMPTY) }
            )
        }
        is Resource.Failure -> {
            Observable.just(
                { it: ConfigModel -> it.copy(state = Failure(IOException(resource.messageFriendly ?: String.EMPTY)))},
                { it: ConfigModel -> it.copy(state = Idle) }
            )
        }
    }

    /**
     * The upstream has already ended with the error, so later repository items are never seen
     * after these two reducers.
     */
    private fun failure(throwable: Throwable): Observable<(ConfigModel) -> ConfigModel> =
        Observable.just(
            { it: ConfigModel -> it.copy(state = Failure(throwable)) },
            { it: ConfigModel -> it.copy(state = Idle) }
        )

    private fun initial(): (ConfigModel) -> ConfigModel =
        { it: ConfigModel -> it.copy(state = Operation(1), data = ConfigEntity.EMPTY) }
}
