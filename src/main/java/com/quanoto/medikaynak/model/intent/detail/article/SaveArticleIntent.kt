/*
 * Turns a request to save an article for the user into a stream of reducer functions over
 * ArticleDetailModel. A reducer that marks the save as in progress comes first. The repository
 * result then maps to either a completed or a failed reducer, and each is followed by one that
 * returns the state to Idle. Stream errors become the same failure-then-Idle pair, and the work is
 * subscribed on the IO scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.article

import com.quanoto.medikaynak.common.repo.ArticleRepository
import com.quanoto.medikaynak.model.entity.UserArticleEntity
import com.quanoto.medikaynak.model.model.ArticleDetailModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class SaveArticleIntent(
    private val articleId: Long,
    private val articleRepository: ArticleRepository
) : ObservableIntent<ArticleDetailModel>() {
    /**
     * Because onErrorResumeNext sits after concatMap, a repository error ends in the failure pair
     * instead of terminating the intent's stream.
     */
    override fun invoke(): Observable<(ArticleDetailModel) -> ArticleDetailModel> =
        articleRepository.addUserArticle(articleId)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())


    private fun success(
        resource: Resource<UserArticleEntity>
    ): Observable<(ArticleDetailModel) -> ArticleDetailModel> = when (resource) {
        is Resource.Success -> Observable.just(
            {
                // Saved is true only when the returned entity's id equals articleId; null data or
                // a different id leaves it false.
                it.copy(
                    state = Operation(4, false),
                    saved = resource.data?.id == articleId
                )
            }, { it.copy(state = Idle) }
        )
        is Resource.Failure -> Observable.just(
            { it.copy(state = Failure(IOException(resource.messageFriendly))) },
            { it.copy(state = Idle) }
        )
    }

    private fun failure(
        error: Throwable
    ): Observable<(ArticleDetailModel) -> ArticleDetailModel> =
        Observable.just(
            { it.copy(state = Failure(error)) }, { it.copy(state = Idle) }
        )


    /**
     * Clears saved until a success reducer sets it again.
     */
    private fun initial(): (ArticleDetailModel) -> ArticleDetailModel =
        { it.copy(state = Operation(4, true), saved = false) }


}
