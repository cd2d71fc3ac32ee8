/*
 * Turns a repository lookup of one article's detail into a stream of reducer functions for
 * ArticleDetailModel. A loading reducer comes first, each Resource from the repository then yields
 * a pair of reducers, and a thrown error yields a failure pair instead. All of this work is
 * subscribed on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.article

import com.quanoto.medikaynak.common.repo.ArticleRepository
import com.quanoto.medikaynak.model.entity.ArticleDetailEntity
import com.quanoto.medikaynak.model.model.ArticleDetailModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadArticleDetailIntent(
    private val articleId: Long,
    private val articleRepository: ArticleRepository
) : ObservableIntent<ArticleDetailModel>() {

    override fun invoke(): Observable<(ArticleDetailModel) -> ArticleDetailModel> {
        // concatMap keeps each Resource's pair of reducers in emission order. onErrorResumeNext
        // ends the stream with the failure pair. startWith places the loading reducer ahead of
        // everything else, so a subscriber always receives it first.
        return articleRepository.articleDetail(articleId)
            .concatMap { success(it) }
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<List<ArticleDetailEntity>>): Observable<(ArticleDetailModel) -> ArticleDetailModel> {
        // On success, a null data list becomes an empty list. A Resource.Failure is wrapped in an
        // IOException that carries its friendly message, so the model sees only a Failure state.
        return when (resource) {
            is Resource.Success -> Observable.just(
                { model: ArticleDetailModel -> model.copy(state = Operation(1), data = resource.data ?: emptyList()) },
                { model: ArticleDetailModel -> model.copy(state = Idle, data = emptyList()) }
            )
            is Resource.Failure -> Observable.just(
                { model: ArticleDetailModel -> model.copy(state = Failure(IOException(resource.messageFriendly))) },
                { model: ArticleDetailModel -> model.copy(state = Idle) }
            )
        }
    }

    private fun failure(error: Throwable): Observable<(ArticleDetailModel) -> ArticleDetailModel> {
        return Observable.just(
            { model: ArticleDetailModel -> model.copy(state = Failure(error), data = emptyList()) },
            { model: ArticleDetailModel -> model.copy(state = Idle) }
        )
    }

    private fun initial(): (ArticleDetailModel) -> ArticleDetailModel {
        return { model -> model.copy(state = Operation(1), data = emptyList()) }
    }
}
