/*
 * Turns one repository query into a stream of model reducers for an MVI view. invoke first emits a
 * reducer that marks the operation as running and clears data and cursor. It then maps each
 * repository Resource through success, and replaces any stream error with failure's reducers. Each
 * result or error is followed by a reducer that returns the model to Idle. Subclasses choose the
 * operation code through getState.
 */
package com.quanoto.medikaynak.model.intent.digipath

import com.quanoto.medikaynak.common.repo.DigiPathRepository
import com.quanoto.medikaynak.model.entity.DigiPathEntity
import com.quanoto.medikaynak.model.model.DigiPathModel
import com.quanoto.medikaynak.net.model.request.DigiPathRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

abstract class AbsDigiPathIntent constructor(
    private val payload: DigiPathRequest,
    private val digiPathRepository: DigiPathRepository
) : ObservableIntent<DigiPathModel>() {

    /**
     * Both initial and success wrap this code in Operation, so the view can tell which kind of
     * load is running.
     */
    abstract fun getState(): Int

    /**
     * startWith puts the clearing reducer first. onErrorResumeNext comes after concatMap, so
     * errors from the repository and from the mapping both end in failure's reducers.
     */
    override operator fun invoke(): Observable<(DigiPathModel) -> DigiPathModel> {
        return digiPathRepository.digiPath(payload)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<List<DigiPathEntity>>): Observable<(DigiPathModel) -> DigiPathModel> {
        return when (resource) {
            // emits the loaded page, then returns to idle with data and cursor cleared
            is Resource.Success -> Observable.just(
                { model ->
                    model.copy(
                        state = Operation(getState()),
                        data = resource.data.orEmpty(),
                        cursor = resource.cursor
                    )
                },
                { model -> model.copy(state = Idle, data = emptyList(), cursor = null) }
            )
            is Resource.Failure -> Observable.just(
                { model -> model.copy(state = Failure(IOException(resource.messageFriendly))) },
                { model -> model.copy(state = Idle) }
            )
        }
    }

    /**
     * Keeps the original Throwable. A Resource.Failure, by contrast, is wrapped as an IOException
     * built from its friendly message.
     */
    private fun failure(error: Throwable): Observable<(DigiPathModel) -> DigiPathModel> {
        return Observable.just(
            { view -> view.copy(state = Failure(error)) },
            { view -> view.copy(state = Idle) }
        )
    }

    private fun initial(): (DigiPathModel) -> DigiPathModel {
        return { model -> model.copy(state = Operation(getState()), data = emptyList(), cursor = null) }
    }
}
