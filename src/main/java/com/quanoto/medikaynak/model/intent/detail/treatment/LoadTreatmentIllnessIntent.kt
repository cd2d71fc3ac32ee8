/*
 * Loads the illnesses of one treatment as a stream of model reducers. The first reducer clears
 * data and marks the model busy. Each Resource from the repository then yields a result reducer
 * followed by one that resets the state to Idle. An error in the repository stream yields a
 * Failure and Idle pair and ends the stream.
 */
package com.quanoto.medikaynak.model.intent.detail.treatment

import com.quanoto.medikaynak.common.repo.TreatmentRepository
import com.quanoto.medikaynak.model.entity.TreatmentIllnessEntity
import com.quanoto.medikaynak.model.model.TreatmentIllnessModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadTreatmentIllnessIntent(
    private val treatmentId: Long,
    private val treatmentRepository: TreatmentRepository
) : ObservableIntent<TreatmentIllnessModel>() {
    /**
     * Work starts on subscription on an io thread. Once onErrorResumeNext switches to the failure
     * pair, the repository stream is dropped, so no further Resource arrives after an error.
     */
    override fun invoke(): Observable<(TreatmentIllnessModel) -> TreatmentIllnessModel> {
        // concatMap keeps the reducer pairs in the order the repository emits them.
        return treatmentRepository.treatmentIllness(treatmentId)
            .concatMap { success(it) }
            .onErrorResumeNext(Function { failure(it) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Each outcome emits the result state and then Idle. Null data becomes an empty list.
     */
    private fun success(resource: Resource<List<TreatmentIllnessEntity>>) = when (resource) {
        is Resource.Success -> Observable.just(
            { model: TreatmentIllnessModel ->
                model.copy(state = Operation(1), data = resource.data ?: emptyList())
            },
            { model: TreatmentIllnessModel -> model.copy(state = Idle) }
        )
        is Resource.Failure -> Observable.just(
            { model: TreatmentIllnessModel ->
                model.copy(state = Failure(IOException(resource.messageFriendly)))
            },
            { model: TreatmentIllnessModel -> model.copy(state = Idle) }
        )
    }

    /**
     * Errors raised by the stream itself keep their own Throwable here, unlike a Resource.Failure,
     * whose friendly message is wrapped in an IOException before it reaches the model.
     */
    private fun failure(error: Throwable) = Observable.just(
        { model: TreatmentIllnessModel -> model.copy(state = Failure(error)) },
        { model: TreatmentIllnessModel -> model.copy(state = Idle) }
    )

    /**
     * Emitted first, so earlier data is cleared before the repository answers.
     */
    private fun initial(): (TreatmentIllnessModel) -> TreatmentIllnessModel = { model ->
        model.copy(state = Operation(1), data = emptyList())
    }
}
