/*
 * Turns a treatment resolve request into a stream of reducer functions for TreatmentDetailModel:
 * an initial reducer comes first, then each repository Resource yields two reducers, one carrying
 * the outcome and one returning the state to Idle. A thrown error becomes a Failure-then-Idle pair
 * instead of ending the stream with an error, and the work is subscribed on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent

import com.quanoto.medikaynak.common.repo.ResolveRepository
import com.quanoto.medikaynak.model.entity.TreatmentEntity
import com.quanoto.medikaynak.model.model.TreatmentDetailModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY

class LoadResolveTreatmentIntent(
    private val payload: ResolveRequest,
    private val resolveRepository: ResolveRepository
) : ObservableIntent<TreatmentDetailModel>() {
    override fun invoke(): Observable<(TreatmentDetailModel) -> TreatmentDetailModel> {
        // concatMap keeps each resource's reducer pair in emission order, and startWith puts
        // initial() ahead of every repository result.
        return resolveRepository.resolveTreatment(payload)
            .concatMap(this::success)
            .onErrorResumeNext(this::failure)
            .startWith(initial()).subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<TreatmentEntity>): Observable<(TreatmentDetailModel) -> TreatmentDetailModel> =
        when (resource) {
            is Resource.Success -> {
                Observable.just(
                    { o ->
                        o.copy(
                            state = Operation(12),
                            treatment = resource.data ?: TreatmentEntity.EMPTY
                        )
                    },
                    { o -> o.copy(state = Idle, treatment = TreatmentEntity.EMPTY) })
            }
            is Resource.Failure -> {
                // A null messageFriendly becomes String.EMPTY, so the IOException always gets a
                // non-null message.
                Observable.just(
                    { o -> o.copy(state = Failure(IOException(resource.messageFriendly ?: String.EMPTY))) },
                    { o -> o.copy(state = Idle) }
                )
            }
        }

    /**
     * Replaces the upstream error, so subscribers see Failure, then Idle, then a normal
     * completion.
     */
    private fun failure(error: Throwable): Observable<(TreatmentDetailModel) -> TreatmentDetailModel> =
        Observable.just(
            { o -> o.copy(state = Failure(error) ) },
            { o -> o.copy(state = Idle) }
        )

    private fun initial(): (TreatmentDetailModel) -> TreatmentDetailModel =
        { o -> o.copy(state = Operation(12), treatment = TreatmentEntity.EMPTY) }
}
