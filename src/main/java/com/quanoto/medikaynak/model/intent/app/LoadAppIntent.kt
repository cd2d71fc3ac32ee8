package com.quanoto.medikaynak.model.intent.app

import com.quanoto.medikaynak.common.repo.AppRepository
import com.quanoto.medikaynak.model.entity.AppEntity
import com.quanoto.medikaynak.model.model.AppModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadAppIntent(private val repository: AppRepository) : ObservableIntent<AppModel>() {

    /**
     * Loads the apps from the repository on the IO scheduler and maps every
     * emitted resource or error to reduction functions for the [AppModel].
     *
     * @return a series of reduction functions, starting with [initial]
     */
    override operator fun invoke(): Observable<(AppModel) -> AppModel> {
        // concatMap keeps each pair of reductions together and in source order. After an upstream
        // error the stream ends with the failure pair, and startWith emits the loading reduction
        // before anything the repository sends.
        return repository.apps()
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Creates a [Observable] which emits reduction functions depending on the
     * state of the source stream.
     */
    private fun success(state: Resource<List<AppEntity>>): Observable<(AppModel) -> AppModel> {
        // Each resource yields two reductions in order, with the second always returning state to
        // Idle. Null data on success becomes an empty list.
        return when (state) {
            is Resource.Failure -> Observable.just(
                { it: AppModel -> it.copy(state = Failure(IOException(state.message))) },
                { it: AppModel -> it.copy(state = Idle) }
            )
            is Resource.Success -> Observable.just(
                { it: AppModel -> it.copy(state = Operation(1), data = state.data ?: listOf()) },
                { it: AppModel -> it.copy(state = Idle, data = listOf() ) }
            )
        }
    }

    /**
     * Creates a [Observable] which emits reduction functions in case of an
     * error on the source stream.
     */
    private fun failure(error: Throwable): Observable<(AppModel) -> AppModel> {
        // The source has already terminated, so these are the last reductions emitted.
        return Observable.just(
            { it: AppModel -> it.copy(state = Failure(error)) },
            { it: AppModel -> it.copy(state = Idle) }
        )
    }

    /**
     * Creates a reduction function and emits this only once
     * on every subscription to an [Intent]
     */
    private fun initial(): (AppModel) -> AppModel {
        // Clears any previous data while loading starts.
        return { it: AppModel -> it.copy(state = Operation(1), data = listOf()) }
    }
}
