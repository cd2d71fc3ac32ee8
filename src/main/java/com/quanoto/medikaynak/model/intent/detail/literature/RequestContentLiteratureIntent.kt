/*
 * Loads one article's literature result from the repository and turns it into a stream of reducer
 * functions over ContentLiteratureModel. Subscribers first get the initial reducer. Then each
 * repository emission yields a pair of reducers: one records the outcome, and the next returns the
 * state to Idle. A thrown error maps to the same Failure-then-Idle pair and ends the stream.
 */
package com.quanoto.medikaynak.model.intent.detail.literature

import com.quanoto.medikaynak.common.repo.LiteratureRepository
import com.quanoto.medikaynak.model.model.ContentLiteratureModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class RequestContentLiteratureIntent(
    private val articleId: Long,
    private val hasSideEffect: Boolean,
    private val literatureRepository: LiteratureRepository,
) : ObservableIntent<ContentLiteratureModel>() {
    /**
     * concatMap keeps each resource's two reducers in order. startWith comes last, so the initial
     * reducer is emitted first even when the repository fails at once.
     */
    override fun invoke() =
        literatureRepository
            .literature(articleId, hasSideEffect)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * A null Success payload falls back to false, so the second copy argument is never null.
     */
    private fun success(resource: Resource<Boolean>): Observable<(ContentLiteratureModel) -> ContentLiteratureModel> {
        return when (resource) {
            is Resource.Success -> {
                Observable.just(
                    { o: ContentLiteratureModel -> o.copy(Operation(6, false), resource.data ?: false) },
                    { o: ContentLiteratureModel -> o.copy(Idle, false) }
                )
            }
            is Resource.Failure -> {
                Observable.just(
                    { o: ContentLiteratureModel -> o.copy(Failure(IOException(resource.message))) },
                    { o: ContentLiteratureModel -> o.copy(Idle) }
                )
            }
        }
    }

    /**
     * Replaces the failed upstream, so no reducers follow this pair.
     */
    private fun failure(error: Throwable): Observable<(ContentLiteratureModel) -> ContentLiteratureModel> {
        return Observable.just(
            { o: ContentLiteratureModel -> o.copy(Failure(error)) },
            { o: ContentLiteratureModel -> o.copy(Idle) }
        )
    }

    private fun initial(): (ContentLiteratureModel) -> ContentLiteratureModel {
        return { o: ContentLiteratureModel -> o.copy(Operation(6, true), false) }
    }
}
