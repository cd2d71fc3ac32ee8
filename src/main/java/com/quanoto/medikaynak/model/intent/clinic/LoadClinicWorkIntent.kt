/*
 * Turns the repository's clinicWork stream into reducers for ClinicWorkModel. The first reducer
 * sets Operation(1) with empty data. Each Resource then maps to two reducers: its data or a
 * Failure with its message, followed by Idle. An error in the stream ends in the same
 * Failure-then-Idle pair. The chain is subscribed on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.clinic

import com.quanoto.medikaynak.common.repo.ClinicRepository
import com.quanoto.medikaynak.model.entity.ClinicWorkEntity
import com.quanoto.medikaynak.model.model.ClinicWorkModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadClinicWorkIntent(
    private val clinicRepository: ClinicRepository
) : ObservableIntent<ClinicWorkModel>() {

    override fun invoke(): Observable<(ClinicWorkModel) -> ClinicWorkModel> {
        // concatMap keeps reducer pairs in the order the resources arrive, so each result's Idle
        // follows its own data or failure before the next resource's reducers begin.
        return clinicRepository.clinicWork()
            .concatMap { success(it) }
            .onErrorResumeNext(Function { error: Throwable -> failure(error) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * A null data in Resource.Success becomes an empty list, and a Resource.Failure becomes an
     * IOException carrying messageFriendly.
     */
    private fun success(resource: Resource<List<ClinicWorkEntity>>): Observable<(ClinicWorkModel) -> ClinicWorkModel> {
        return when (resource) {
            is Resource.Success ->
                Observable.just(
                    { state: ClinicWorkModel -> state.copy(state = Operation(1), data = resource.data ?: listOf()) },
                    { state: ClinicWorkModel -> state.copy(state = Idle, data = listOf()) }
                )
            is Resource.Failure ->
                Observable.just(
                    { state: ClinicWorkModel -> state.copy(state = Failure(IOException(resource.messageFriendly))) },
                    { state: ClinicWorkModel -> state.copy(state = Idle) }
                )
        }
    }

    /**
     * When the upstream errors, onErrorResumeNext swaps in these two reducers, and the stream then
     * completes.
     */
    private fun failure(error: Throwable): Observable<(ClinicWorkModel) -> ClinicWorkModel> {
        return Observable.just(
            { state: ClinicWorkModel -> state.copy(state = Failure(error)) },
            { state: ClinicWorkModel -> state.copy(state = Idle) }
        )
    }

    private fun initial(): (ClinicWorkModel) -> ClinicWorkModel {
        return { state: ClinicWorkModel -> state.copy(state = Operation(1), data = listOf()) }
    }

}
