/*
 * Turns a repository request for one article's literature into a stream of reducers that update an
 * ArticleDetailModel. A loading reducer comes first, then each repository result yields two
 * reducers: an outcome state, then a reset to Idle. Stream errors become the same
 * failure-then-Idle pair instead of ending the stream.
 */
package com.quanoto.medikaynak.model.intent.literature

import com.quanoto.medikaynak.common.repo.LiteratureRepository
import com.quanoto.medikaynak.model.model.ArticleDetailModel
import com.quanoto.medikaynak.net.model.response.Resource

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ObservableIntent

class RequestArticleLiteratureIntent(
    private val articleId: Long,
    private val hasSideEffect: Boolean,
    private val literatureRepository: LiteratureRepository
) : ObservableIntent<ArticleDetailModel>() {

    override fun invoke(): Observable<(ArticleDetailModel) -> ArticleDetailModel> {
        // concatMap keeps each pair in order, and startWith sits after onErrorResumeNext so the
        // loading reducer always comes first.
        return literatureRepository
            .literature(articleId, hasSideEffect)
            .concatMap { success(it) }
            .onErrorResumeNext(Function(::failure))
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(
        response: Resource<Boolean>
    ): Observable<(ArticleDetailModel) -> ArticleDetailModel> = when (response) {
        is Resource.Success -> {
            // A null data counts as false, and the second reducer clears requested as the state
            // returns to Idle.
            Observable.just(
                { model ->
                    model.copy(
                        state = Operation(6, false),
                        requested = response.data ?: false
                    )
                },
                { model -> model.copy(state = Idle, requested = false) }
            )
        }
        is Resource.Failure -> {
            // The message is wrapped in an IOException because Failure holds a Throwable.
            Observable.just(
                { model -> model.copy(state = Failure(IOException(response.message))) },
                { model -> model.copy(state = Idle) }
            )
        }
    }

    private fun failure(
        error: Throwable
    ): Observable<(ArticleDetailModel) -> ArticleDetailModel> = Observable.just(
        { model -> model.copy(state = Failure(error)) },
        { model -> model.copy(state = Idle) }
    )

    /**
     * Clearing requested here hides any earlier true value while loading.
     */
    private fun initial(): (ArticleDetailModel) -> ArticleDetailModel = { model ->
        model.copy(
            state = Operation(6, true),
            requested = false
        )
    }

}
