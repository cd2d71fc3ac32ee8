/*
 * Turns the repository's learning-group resources for one id into a stream of reducer functions
 * over LearningGroupModel. The stream first resets the model to Idle with empty data. Each
 * resource then yields a pair of reducers: a result state, followed by a return to Idle. A thrown
 * error becomes the same Failure-then-Idle pair, and the work is subscribed on the IO scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.learning

import com.quanoto.medikaynak.common.repo.LearningRepository
import com.quanoto.medikaynak.model.entity.LearningGroupEntity
import com.quanoto.medikaynak.model.model.LearningGroupModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadLearningGroupIntent(private val learningId: Long, private val learningRepository: LearningRepository) : ObservableIntent<LearningGroupModel>() {
    override operator fun invoke() : Observable<LearningGroupModel.() -> LearningGroupModel> {
        // concatMap keeps each reducer pair in the order its resource arrived. After an error,
        // onErrorResumeNext emits the failure pair and the stream completes.
        return learningRepository.learningGroup(learningId)
            .concatMap { success(it) }
            .onErrorResumeNext(Function { failure(it) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun initial() : LearningGroupModel.() -> LearningGroupModel = {
        copy(state = Idle, data = emptyList())
    }

    private fun success(resource: Resource<List<LearningGroupEntity>>) : Observable<LearningGroupModel.() -> LearningGroupModel> {
        return when(resource) {
            is Resource.Success -> {
                // The Idle reducer that follows Operation(1) clears data again, so the loaded list
                // is set only during that state. A null data becomes an empty list.
                Observable.just<LearningGroupModel.() -> LearningGroupModel>(
                    { copy(state = Operation(1), data = resource.data ?: emptyList()) },
                    { copy(state = Idle, data = emptyList()) })
            }
            is Resource.Failure -> Observable.just<LearningGroupModel.() -> LearningGroupModel>(
                    { copy(state = Failure(IOException(resource.messageFriendly))) },
                    { copy(state = Idle) })
        }
    }

    private fun failure(t:Throwable) : Observable<LearningGroupModel.() -> LearningGroupModel> {
        return Observable.just<LearningGroupModel.() -> LearningGroupModel>(
                { copy(state = Failure(t)) },
                { copy(state = Idle) })
    }
}
