/*
 * Turns the repository's treatment stream into reducer functions over TreatmentModel. A loading
 * reducer comes first, then each resource yields a pair of reducers that set a result state and
 * then return to Idle. A thrown error yields a failure-then-Idle pair instead. The work is
 * subscribed on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.treatment

import com.quanoto.medikaynak.common.repo.TreatmentRepository
import com.quanoto.medikaynak.model.entity.TreatmentEntity
import com.quanoto.medikaynak.model.model.TreatmentModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class LoadTreatmentIntent(private val treatmentRepository: TreatmentRepository):
    ObservableIntent<TreatmentModel>() {

    /**
     * startWith puts the loading reducer before any repository emission, and concatMap keeps each
     * pair of reducers in source order.
     */
    override fun invoke(): Observable<(TreatmentModel) -> TreatmentModel> =
        treatmentRepository
            .treatment()
            .concatMap { success(it) }
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    private fun success(resource: Resource<List<TreatmentEntity>>): Observable<(TreatmentModel) -> TreatmentModel> {
        return when (resource) {
            is Resource.Success -> {
                // Null success data becomes an empty list; the following reducer then sets Idle
                // and empties data again.
                Observable.just(
                    { old -> old.copy(state = Operation(1), data = resource.data ?: emptyList()) },
                    { old -> old.copy(state = Idle, data = emptyList()) }
                )
            }
            is Resource.Failure -> {
                // The message from the resource is wrapped in an IOException.
                Observable.just(
                    { old -> old.copy(state = Failure(IOException(resource.messageFriendly))) },
                    { old -> old.copy(state = Idle) }
                )
            }
        }
    }

    /**
     * Replaces the rest of the stream after an error, so no later resources are mapped.
     */
    private fun failure(error: Throwable): Observable<(TreatmentModel) -> TreatmentModel> =
        Observable.just(
            { old -> old.copy(state = Failure(error)) },
            { old -> old.copy(state = Idle) }
        )

    private fun initial(): (TreatmentModel) -> TreatmentModel =
        { old -> old.copy(state = Operation(1), data = emptyList()) }
}
