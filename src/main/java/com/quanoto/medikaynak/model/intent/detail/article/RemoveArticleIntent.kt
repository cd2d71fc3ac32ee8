/*
 * Removes one of the user's articles through the repository and turns the outcome into a stream of
 * reducers for the article detail model. The stream first emits a reducer that marks operation 3
 * as running with saved set to true. It then emits two reducers for each repository result: one
 * applies the result and one resets the state to Idle. Errors from the stream are handled the same
 * way, and the work is subscribed on the IO scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.article

import com.quanoto.medikaynak.common.repo.ArticleRepository
import com.quanoto.medikaynak.model.entity.UserArticleEntity
import com.quanoto.medikaynak.model.model.ArticleDetailModel
import com.quanoto.medikaynak.net.model.response.Resource

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers


import java.io.IOException

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class RemoveArticleIntent(
    private val articleId: Long,
    private val articleRepository: ArticleRepository
) : ObservableIntent<ArticleDetailModel>() {

    override fun invoke(): Observable<Function1<ArticleDetailModel, ArticleDetailModel>> {
        return articleRepository.removeUserArticle(articleId)
            .concatMap { success(it) }
            .onErrorResumeNext(Function {
                failure(it)
            })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<UserArticleEntity>): Observable<Function1<ArticleDetailModel, ArticleDetailModel>> {
        return when (resource) {
            is Resource.Success -> {
                // For example, data with id equal to articleId gives saved false, while null data
                // gives saved true because null is not equal to articleId.
                Observable.just({ o ->
                    o.copy(
                        state = Operation(3, false),
                        // still removing unless the returned id is this article's id
                        saved = resource.data?.id != articleId
                    )
                }, { o ->
                    o.copy(state = Idle)
                })
            }
            is Resource.Failure -> {
                // Wrapping the friendly message in an IOException gives this case the same
                // Throwable-based Failure state as stream errors.
                Observable.just({ o ->
                    o.copy(state = Failure(IOException(resource.messageFriendly)))
                }, { o ->
                    o.copy(state = Idle)
                })
            }
        }
    }

    private fun failure(error: Throwable): Observable<Function1<ArticleDetailModel, ArticleDetailModel>> {
        return Observable.just({ o ->
            o.copy(state = Failure(error))
        }, { o ->
            o.copy(state = Idle)
        })
    }

    private fun initial(): Function1<ArticleDetailModel, ArticleDetailModel> = { o ->
        o.copy(
            state = Operation(3, true),
            saved = true
        )
    }
}
