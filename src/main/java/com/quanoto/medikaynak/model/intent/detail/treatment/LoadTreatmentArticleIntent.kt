/*
 * Turns the repository's stream of treatment-article results into a stream of reducer functions
 * that update a TreatmentArticleModel. A loading reducer comes first. After it, each repository
 * Resource emits a result reducer followed by one that resets the state to Idle. A thrown error
 * emits the same failure-then-Idle pair. The work is subscribed on the IO scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.treatment

import com.quanoto.medikaynak.common.repo.TreatmentRepository
import com.quanoto.medikaynak.model.entity.TreatmentArticleEntity
import com.quanoto.medikaynak.model.model.TreatmentArticleModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadTreatmentArticleIntent(
    private val treatmentId: Long,
    private val treatmentRepository: TreatmentRepository,
) : ObservableIntent<TreatmentArticleModel>() {
    override fun invoke(): Observable<(TreatmentArticleModel) -> TreatmentArticleModel> {
        // concatMap keeps each resource's reducer pair in emission order. onErrorResumeNext ends
        // the stream with a failure pair instead of an error, and startWith puts the loading
        // reducer ahead of everything.
        return treatmentRepository.treatmentArticle(treatmentId)
            .concatMap { success(it) }
            .onErrorResumeNext(Function { failure(it) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<List<TreatmentArticleEntity>>) = when (resource) {
        is Resource.Success -> Observable.just(
            { model: TreatmentArticleModel ->
                model.copy(state = Operation(1), data = resource.data ?: emptyList())
            },
            { model: TreatmentArticleModel -> model.copy(state = Idle) }
        )
        is Resource.Failure -> Observable.just(
            { model: TreatmentArticleModel ->
                model.copy(state = Failure(IOException(resource.messageFriendly)))
            },
            { model: TreatmentArticleModel -> model.copy(state = Idle) }
        )
    }

    private fun failure(error: Throwable) = Observable.just(
        { model: TreatmentArticleModel ->
            model.copy(state = Failure(error))
        },
        { model: TreatmentArticleModel -> model.copy(state = Idle) }
    )

    /**
     * Clears any earlier data while the load is in progress.
     */
    private fun initial(): (TreatmentArticleModel) -> TreatmentArticleModel = { model ->
        model.copy(state = Operation(1), data = emptyList())
    }
}
