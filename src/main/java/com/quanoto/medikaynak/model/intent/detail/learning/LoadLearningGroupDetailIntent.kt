/*
 * Loads learning group detail from LearningRepository for a learning id and a group id, and turns
 * the result into reducers of LearningGroupDetailModel. invoke emits an initial reset, maps each
 * Resource through success, and routes a stream error to failure. Every outcome ends with an Idle
 * reducer, so the model goes back to rest after showing data or an error.
 */
package com.quanoto.medikaynak.model.intent.detail.learning

import com.quanoto.medikaynak.common.repo.LearningRepository
import com.quanoto.medikaynak.model.model.LearningGroupDetailModel
import com.quanoto.medikaynak.net.model.response.LearningGroupDetailResponse
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadLearningGroupDetailIntent(
    private val learningId: Long,
    private val learningGroupId: Long,
    private val learningRepository: LearningRepository
) : ObservableIntent<LearningGroupDetailModel>() {

    /**
     * startWith comes after onErrorResumeNext, so initial() is emitted before any repository
     * output. concatMap keeps each resource's reducer pair together and in order. Only subscribeOn
     * is set here, so the repository is subscribed on the io scheduler.
     */
    override fun invoke(): Observable<(LearningGroupDetailModel) -> LearningGroupDetailModel> =
        learningRepository.learningGroupDetail(
            learningId,
            learningGroupId
        )
            .concatMap { success(it) }
            .onErrorResumeNext(Function { failure(it) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * Turns one Resource into two reducers: a Success shows its data and then clears it, while a
     * Failure shows an error and then returns to Idle.
     */
    private fun success(resource: Resource<LearningGroupDetailResponse>) =
        when (resource) {
            is Resource.Success -> {
                // A null payload becomes LearningGroupDetailResponse.EMPTY, so data is never set
                // to null. The second reducer resets data to EMPTY, so the loaded response only
                // exists in the state carrying Operation(1).
                Observable.just(
                    { m: LearningGroupDetailModel ->
                        m.copy(
                            state = Operation(1),
                            data = resource.data ?: LearningGroupDetailResponse.EMPTY
                        )
                    },
                    { m: LearningGroupDetailModel ->
                        m.copy(
                            state = Idle,
                            data = LearningGroupDetailResponse.EMPTY
                        )
                    }
                )
            }
            is Resource.Failure -> {
                // The messageFriendly text is wrapped in an IOException so it fits the
                // Throwable-based Failure state. The data field is left untouched by both
                // reducers.
                Observable.just(
                    { m: LearningGroupDetailModel ->
                        m.copy(
                            state = Failure(IOException(resource.messageFriendly))
                        )
                    },
                    { m: LearningGroupDetailModel ->
                        m.copy(
                            state = Idle
                        )
                    }
                )
            }
        }

    /**
     * Handles a thrown error rather than a Failure resource. After onErrorResumeNext the stream
     * ends once these two reducers are emitted.
     */
    private fun failure(error: Throwable) =
        Observable.just(
            { m: LearningGroupDetailModel ->
                m.copy(
                    state = Failure(error)
                )
            },
            { m: LearningGroupDetailModel ->
                m.copy(
                    state = Idle
                )
            }
        )

    /**
     * Resets the state to Idle and the data to EMPTY before the request emits anything.
     */
    private fun initial(): (LearningGroupDetailModel) -> LearningGroupDetailModel = { m: LearningGroupDetailModel ->
        m.copy(
            state = Idle,
            data = LearningGroupDetailResponse.EMPTY
        )
    }
}
