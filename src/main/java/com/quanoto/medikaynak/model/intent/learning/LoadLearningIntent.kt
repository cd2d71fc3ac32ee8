/*
 * Turns the learning repository stream into model reducers that are applied in order. A loading
 * reducer with empty data comes first, then each emitted resource yields a pair: a data or failure
 * reducer followed by an Idle reducer. A thrown error becomes the same failure-then-Idle pair and
 * ends the stream, and the work is subscribed on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.learning

import com.quanoto.medikaynak.common.repo.LearningRepository
import com.quanoto.medikaynak.model.entity.LearningEntity
import com.quanoto.medikaynak.model.model.LearningModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadLearningIntent(
        private val learningRepository: LearningRepository
) : ObservableIntent<LearningModel>() {
    override operator fun invoke(): Observable<(LearningModel) -> LearningModel> {
        // concatMap keeps each resource's reducer pair together and in arrival order; startWith
        // puts the loading reducer ahead of any repository result.
        return learningRepository.learning()
                .concatMap(::success)
                .onErrorResumeNext(::failure)
                .startWith(initial())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Success data that is null becomes an empty list; the following Idle reducer empties data
     * again, so the list is held for only one model update.
     */
    private fun success(resource: Resource<List<LearningEntity>>): Observable<(LearningModel) -> LearningModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                    {
                        it.copy(
                                state = Operation(1),
                                data = resource.data ?: emptyList()
                        )
                    },
                    {
                        it.copy(
                                state = Idle,
                                data = emptyList()
                        )
                    }
            )
            is Resource.Failure -> Observable.just(
                    {
                        // The friendly message is wrapped in an IOException, and data is left as
                        // it was.
                        it.copy(
                                state = Failure(IOException(resource.messageFriendly))
                        )
                    },
                    {
                        it.copy(
                                state = Idle
                        )
                    }
            )
        }
    }

    private fun failure(error: Throwable): Observable<(LearningModel) -> LearningModel> {
        return Observable.just(
                {
                    it.copy(
                            state = Failure(error)
                    )
                },
                {
                    it.copy(
                            state = Idle
                    )
                }
        )
    }

    private fun initial(): ((LearningModel) -> LearningModel) {
        return {
            it.copy(
                    state = Operation(1),
                    data = emptyList()
            )
        }
    }
}
