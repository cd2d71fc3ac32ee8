/*
 * Loads the detail of one illness from a repository and turns each result into model reducers for
 * an MVI view. The first reducer marks the model busy with empty data. Each later resource or
 * error adds a reducer that sets data or a failure, then one that returns the state to Idle.
 */
package com.quanoto.medikaynak.model.intent.detail.illness

import com.quanoto.medikaynak.common.repo.IllnessRepository
import com.quanoto.medikaynak.model.entity.IllnessDetailEntity
import com.quanoto.medikaynak.model.model.IllnessDetailModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadIllnessDetailIntent(
    private val illnessId: Long,
    private val illnessRepository: IllnessRepository
) : ObservableIntent<IllnessDetailModel>() {

    /**
     * The initial reducer is emitted before any repository result, and the subscription starts on
     * the IO scheduler. A thrown error becomes the failure pair, which also ends the stream.
     */
    override fun invoke(): Observable<(IllnessDetailModel) -> IllnessDetailModel> {
        return illnessRepository.illnessDetail(illnessId)
            .concatMap { resource -> success(resource) }
            .onErrorResumeNext(Function { throwable: Throwable -> failure(throwable) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Success sets the data (a null list becomes empty), then resets to Idle with the data
     * emptied. Failure wraps the friendly message in an IOException.
     */
    private fun success(resource: Resource<List<IllnessDetailEntity>>): Observable<(IllnessDetailModel) -> IllnessDetailModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                { o: IllnessDetailModel -> o.copy(state = Operation(1), data = resource.data ?: emptyList()) },
                { o: IllnessDetailModel -> o.copy(state = Idle, data = emptyList()) }
            )

            is Resource.Failure -> Observable.just(
                { o: IllnessDetailModel -> o.copy(state = Failure(IOException(resource.messageFriendly))) },
                { o: IllnessDetailModel -> o.copy(state = Idle) }
            )
        }
    }

    private fun failure(error: Throwable): Observable<(IllnessDetailModel) -> IllnessDetailModel> {
        return Observable.just(
            { o: IllnessDetailModel -> o.copy(state = Failure(error)) },
            { o: IllnessDetailModel -> o.copy(state = Idle) }
        )
    }

    /**
     * Operation(1) with cleared data is the busy state shown before any response arrives.
     */
    private fun initial() = { model: IllnessDetailModel ->
        model.copy(state = Operation(1), data = emptyList())
    }
}
