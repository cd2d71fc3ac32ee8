/*
 * Turns one article resolve request into a stream of reducers for ArticleDetailModel. A loading
 * reducer comes first, setting Operation(12) and clearing the article. Each repository result, or
 * a stream error, then adds two reducers: one sets the outcome, the next sets Idle. Subscription
 * happens on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent

import com.quanoto.medikaynak.common.repo.ResolveRepository
import com.quanoto.medikaynak.model.entity.ArticleEntity
import com.quanoto.medikaynak.model.model.ArticleDetailModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.util.EMPTY

class LoadResolveArticleIntent(
    private val payload: ResolveRequest,
    private val resolveRepository: ResolveRepository
) : ObservableIntent<ArticleDetailModel>() {

    /**
     * startWith makes the loading reducer come before any repository result; onErrorResumeNext
     * turns a thrown error into reducers, so the stream completes instead of ending with onError.
     */
    override fun invoke(): Observable<(ArticleDetailModel) -> ArticleDetailModel> = resolveRepository
        .resolveArticle(payload)
        .concatMap { result -> success(result) }
        .onErrorResumeNext { error: Throwable -> failure(error) }
        .startWith(initial())
        .subscribeOn(Schedulers.io())

    /**
     * Success copies result.data, or ArticleEntity.EMPTY when it is null; Failure wraps
     * messageFriendly, or String.EMPTY when it is null, in an IOException.
     */
    private fun success(result: Resource<ArticleEntity>): Observable<(ArticleDetailModel) -> ArticleDetailModel> =
        when (result) {
            is Resource.Success -> Observable.just(
                { o: ArticleDetailModel -> o.copy(state = Operation(12), article = result.data ?: ArticleEntity.EMPTY) },
                { o: ArticleDetailModel -> o.copy(state = Idle, article = ArticleEntity.EMPTY) })
            is Resource.Failure -> Observable.just(
                { o: ArticleDetailModel ->
                    o.copy(state = Failure(IOException(result.messageFriendly ?: String.EMPTY)))
                }, { o: ArticleDetailModel -> o.copy(state = Idle) })
        }

    /**
     * Same pair as the Resource.Failure branch, but it keeps the original Throwable.
     */
    private fun failure(error: Throwable): Observable<(ArticleDetailModel) -> ArticleDetailModel> =
        Observable.just(
            { m: ArticleDetailModel -> m.copy(state = Failure(error)) },
            { m: ArticleDetailModel -> m.copy(state = Idle) })

    private fun initial(): (ArticleDetailModel) -> ArticleDetailModel = { m: ArticleDetailModel ->
        m.copy(state = Operation(12),
            article = ArticleEntity.EMPTY)
    }
}
