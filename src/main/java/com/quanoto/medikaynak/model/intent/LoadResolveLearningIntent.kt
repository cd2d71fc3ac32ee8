/*
 * Turns a repository request for resolving learning content into a stream of reducer functions
 * over LearningGroupModel. A loading reducer is emitted first. Each repository Resource then
 * becomes a result reducer followed by a reset to Idle. Errors are converted into the same
 * two-step shape instead of ending the stream, and the work subscribes on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent

import com.quanoto.medikaynak.common.repo.ResolveRepository
import com.quanoto.medikaynak.model.entity.LearningEntity
import com.quanoto.medikaynak.model.model.LearningGroupModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY

class LoadResolveLearningIntent(
    private val payload: ResolveRequest,
    private val resolveRepository: ResolveRepository
) : ObservableIntent<LearningGroupModel>() {

    /**
     * concatMap keeps each resource's reducer pair in order. onErrorResumeNext sits after it, so
     * an upstream error still yields a Failure-then-Idle pair.
     */
    override fun invoke(): Observable<(LearningGroupModel) -> LearningGroupModel> =
        resolveRepository.resolveLearning(payload)
            .concatMap { success(it) }
            .onErrorResumeNext(Function { error: Throwable -> failure(error) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * Success stores the data, or LearningEntity.EMPTY when it is null, then clears learning on
     * the Idle step. Failure wraps messageFriendly, or String.EMPTY, in an IOException.
     */
    private fun success(resource: Resource<LearningEntity>): Observable<(LearningGroupModel) -> LearningGroupModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                { o: LearningGroupModel -> o.copy(state = Operation(12), learning = resource.data ?: LearningEntity.EMPTY) },
                { o: LearningGroupModel -> o.copy(state = Idle, learning = LearningEntity.EMPTY) }
            )
            is Resource.Failure -> Observable.just(
                { o: LearningGroupModel -> o.copy(state = Failure(IOException(resource.messageFriendly ?: String.EMPTY))) },
                { o: LearningGroupModel -> o.copy(state = Idle) }
            )
        }
    }

    /**
     * Unlike a Resource.Failure, this path leaves learning unchanged.
     */
    private fun failure(error: Throwable) =
        Observable.just(
            { o: LearningGroupModel -> o.copy(state = Failure(error)) },
            { o: LearningGroupModel -> o.copy(state = Idle) }
        )

    /**
     * Clears any earlier learning while the request runs.
     */
    private fun initial() =
        { o: LearningGroupModel -> o.copy(state = Operation(12), learning = LearningEntity.EMPTY) }
}
