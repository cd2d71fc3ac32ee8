/*
 * Turns a repository lookup of illness detail entries into a stream of reducer functions for
 * IllnessDetailInfoModel. The stream first emits a loading reducer. Each resource from the
 * repository then becomes a pair of reducers: a result, either data or a failure, followed by a
 * reset to Idle. A thrown error becomes one failure pair and ends the stream, and the work is
 * subscribed on the IO scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.illness

import com.quanoto.medikaynak.common.repo.IllnessRepository
import com.quanoto.medikaynak.model.entity.IllnessDetailInfoEntity
import com.quanoto.medikaynak.model.model.IllnessDetailInfoModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadIllnessDetailInfoIntent(
        private val illnessDetailId: Long,
        private val illnessRepository: IllnessRepository
) : ObservableIntent<IllnessDetailInfoModel>() {

    override fun invoke(): Observable<(IllnessDetailInfoModel)->IllnessDetailInfoModel> {
        // concatMap keeps each resource's reducer pair together and in order, and startWith makes
        // the loading reducer reach the model before any result.
        return illnessRepository.illnessDetailInfo(illnessDetailId)
                .concatMap { success(it) }
                .onErrorResumeNext(Function { failure(it) })
                .startWith(initial())
                .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<out List<IllnessDetailInfoEntity>>): Observable<(IllnessDetailInfoModel)->IllnessDetailInfoModel> {
        // On Success, a null data becomes an empty list. On Failure, messageFriendly is wrapped in
        // an IOException so the model state always carries a Throwable.
        return when (resource) {
            is Resource.Success -> Observable.just(
                    { o: IllnessDetailInfoModel ->
                        o.copy(
                                state = Operation(1),
                                data = resource.data ?: emptyList()
                        )
                    },
                    { o: IllnessDetailInfoModel -> o.copy(state = Idle, data = emptyList()) }
            )
            is Resource.Failure -> Observable.just(
                    { o: IllnessDetailInfoModel -> o.copy(state = Failure(IOException(resource.messageFriendly))) },
                    { o: IllnessDetailInfoModel -> o.copy(state = Idle) }
            )
        }
    }

    /**
     * Handles errors thrown upstream, so the subscriber gets a Failure state and then Idle instead
     * of an error signal.
     */
    private fun failure(error: Throwable): Observable<(IllnessDetailInfoModel)->IllnessDetailInfoModel> {
        return Observable.just(
                { o: IllnessDetailInfoModel -> o.copy(state = Failure(error)) },
                { o: IllnessDetailInfoModel -> o.copy(state = Idle) })
    }

    /**
     * Clears any earlier data while the load runs.
     */
    private fun initial(): (IllnessDetailInfoModel)->IllnessDetailInfoModel {
        return { o: IllnessDetailInfoModel -> o.copy(state = Operation(1), data = emptyList()) }
    }
}
