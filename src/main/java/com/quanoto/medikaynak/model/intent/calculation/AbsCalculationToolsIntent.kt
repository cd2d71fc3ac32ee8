/*
 * Turns one calculation tools request into a stream of model reducers for the MVI layer. invoke()
 * first emits a reducer that marks Operation(state) and clears data and cursor, then maps each
 * Resource from the repository into two reducers: one applying the result, one returning to Idle.
 * Thrown errors become a Failure reducer followed by Idle. Subclasses only supply state, and the
 * whole chain subscribes on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.calculation

import com.quanoto.medikaynak.common.repo.CalculationToolsRepository
import com.quanoto.medikaynak.model.entity.CalculationToolsEntity
import com.quanoto.medikaynak.model.model.CalculationToolsModel
import com.quanoto.medikaynak.net.model.request.CalculationToolsRequest
import com.quanoto.medikaynak.net.model.response.Resource

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

abstract class AbsCalculationToolsIntent(
    private val payload: CalculationToolsRequest,
    private val calculationToolsRepository: CalculationToolsRepository,
) : ObservableIntent<CalculationToolsModel>() {

    /**
     * Code wrapped in Operation by the initial and success reducers; each subclass fixes its own
     * value.
     */
    abstract val state: Int

    override operator fun invoke(): Observable<(CalculationToolsModel) -> CalculationToolsModel> {
        // onErrorResumeNext sits after concatMap, so errors from the repository or from success
        // become reducers rather than ending the stream; startWith puts initial's reducer ahead of
        // all of them.
        return calculationToolsRepository.calculationTools(
            payload = payload
        ).concatMap(this@AbsCalculationToolsIntent::success)
            .onErrorResumeNext(this@AbsCalculationToolsIntent::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * A Success reducer stores data, using an empty list when it is null, and the cursor; the Idle
     * reducer right after it clears both again. A Failure reducer wraps messageFriendly in an
     * IOException.
     */
    private fun success(resource: Resource<List<CalculationToolsEntity>>): Observable<(CalculationToolsModel) -> CalculationToolsModel> {
        return when (resource) {
            is Resource.Success<List<CalculationToolsEntity>> ->
                Observable.just(
                    { o: CalculationToolsModel ->
                        o.copy(
                            state = Operation(state),
                            data = resource.data ?: emptyList(),
                            cursor = resource.cursor
                        )
                    },
                    { o: CalculationToolsModel -> o.copy(state = Idle, data = emptyList(), cursor = null) }
                )
            is Resource.Failure<List<CalculationToolsEntity>> ->
                Observable.just(
                    { o: CalculationToolsModel ->
                        o.copy(
                            state = Failure(
                                IOException(resource.messageFriendly)
                            )
                        )
                    },
                    { o: CalculationToolsModel -> o.copy(state = Idle) }
                )
        }
    }

    /**
     * Keeps data and cursor as they were and only moves state to Failure and then back to Idle.
     */
    private fun failure(error: Throwable): Observable<(CalculationToolsModel) -> CalculationToolsModel> {
        return Observable.just(
            { o: CalculationToolsModel -> o.copy(state = Failure(error)) },
            { o: CalculationToolsModel -> o.copy(state = Idle) },
        )
    }

    private fun initial(): (CalculationToolsModel) -> CalculationToolsModel {
        return { o: CalculationToolsModel -> o.copy(state = Operation(state), data = emptyList(), cursor = null) }
    }
}
