/*
 * Turns a repository fetch of pharma entities into a stream of reducer functions over
 * PharmaListModel. The stream first emits a reducer that clears data and sets Operation(1). Each
 * Resource the repository emits then maps to two reducers: one that applies the result or the
 * failure, then one that returns state to Idle. An error from the repository stream becomes a
 * Failure reducer plus an Idle reducer, so the stream completes instead of erroring. Subscription
 * happens on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.pharma

import com.quanoto.medikaynak.common.repo.PharmaRepository
import com.quanoto.medikaynak.model.entity.PharmaEntity
import com.quanoto.medikaynak.model.model.PharmaListModel
import com.quanoto.medikaynak.net.model.request.PharmaRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadPharmaListIntent(
    private val payload: PharmaRequest,
    private val pharmaRepository: PharmaRepository,
) : ObservableIntent<PharmaListModel>() {

    /**
     * concatMap keeps each pair of reducers in emission order, so a result's Idle reset always
     * comes before the reducers of the next resource.
     */
    override fun invoke(): Observable<(PharmaListModel) -> PharmaListModel> =
        pharmaRepository.pharma(payload)
            .concatMap(::success)
            .onErrorResumeNext(Function(::failure))
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    private fun success(resource: Resource<List<PharmaEntity>>): Observable<(PharmaListModel) -> PharmaListModel> =
        when (resource) {
            is Resource.Success ->
                Observable.just({
                    // A Success with null data is stored as an empty list.
                    it.copy(
                        state = Operation(1),
                        data = resource.data ?: emptyList()
                    )
                }, {
                    // This reducer empties data as well as resetting state, so once both reducers
                    // of a Success have run, the list is empty again.
                    it.copy(
                        state = Idle,
                        data = emptyList()
                    )
                })
            is Resource.Failure ->
                Observable.just({
                    // The resource's messageFriendly becomes the IOException message, and data is
                    // left unchanged.
                    it.copy(
                        state = Failure(IOException(resource.messageFriendly)),
                    )
                }, {
                    it.copy(
                        state = Idle,
                    )
                })
        }

    private fun failure(error: Throwable): Observable<(PharmaListModel) -> PharmaListModel> =
        Observable.just({
            it.copy(
                state = Failure(error),
            )
        }, {
            it.copy(
                state = Idle,
            )
        })

    private fun initial(): (PharmaListModel) -> PharmaListModel = {
        it.copy(
            state = Operation(1),
            data = emptyList()
        )
    }


}
