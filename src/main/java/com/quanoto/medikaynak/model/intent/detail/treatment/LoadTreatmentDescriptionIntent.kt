/*
 * Turns the repository's treatment description stream into reducer functions over
 * TreatmentDescriptionModel. A loading reducer with empty data comes first. Each Resource then
 * maps to two reducers: a result or Failure state, then a reset to Idle. A stream error maps to
 * the same Failure-then-Idle pair and ends the stream. Subscription runs on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.treatment

import com.quanoto.medikaynak.common.repo.TreatmentRepository
import com.quanoto.medikaynak.model.entity.TreatmentDescriptionEntity
import com.quanoto.medikaynak.model.model.TreatmentDescriptionModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class LoadTreatmentDescriptionIntent(private val treatmentId: Long,
                                     private val treatmentRepository: TreatmentRepository) : ObservableIntent<TreatmentDescriptionModel>() {
    override fun invoke(): Observable<(TreatmentDescriptionModel) -> TreatmentDescriptionModel> {
        return treatmentRepository.treatmentDescription(treatmentId)
                .concatMap {
                    // concatMap emits each resource's pair of reducers in full and in order before
                    // the next resource's pair, so an Idle reset never interleaves with another
                    // result.
                    success(it)
                }
                .onErrorResumeNext(Function {
                    failure(it)
                })
                .startWith(initial())
                .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<List<TreatmentDescriptionEntity>>): Observable<(TreatmentDescriptionModel) -> TreatmentDescriptionModel> {
        return when (resource) {
            is Resource.Success -> Observable
                    .just({ o: TreatmentDescriptionModel ->
                        o.copy(state = Operation(1),
                                data = (resource.data
                                        ?: emptyList()))
                    }
                            , { o: TreatmentDescriptionModel ->
                        o.copy(state = Idle, data = emptyList())
                    })
            is Resource.Failure -> Observable
                    .just({ o: TreatmentDescriptionModel -> o.copy(state = Failure(IOException(resource.messageFriendly))) }
                            , { o: TreatmentDescriptionModel -> o.copy(state = Idle) })
        }
    }

    private fun failure(error: Throwable): Observable<(TreatmentDescriptionModel) -> TreatmentDescriptionModel> = Observable.just(
            { o: TreatmentDescriptionModel -> o.copy(state = Failure(error)) },
            { o: TreatmentDescriptionModel -> o.copy(state = Idle) }
    )

    private fun initial() = { o: TreatmentDescriptionModel -> o.copy(state = Operation(1), data = emptyList()) }
}
