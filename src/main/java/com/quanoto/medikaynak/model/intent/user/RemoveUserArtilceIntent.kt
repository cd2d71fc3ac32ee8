/*
 * Turns a request to remove one user article into a stream of state reducers for a
 * UserArticleModel. A reducer that empties the data and sets Operation(3) comes first. Each
 * repository Resource, or any stream error, then becomes two reducers: one showing the result or
 * failure, and one returning the state to Idle.
 */
package com.quanoto.medikaynak.model.intent.user

import com.quanoto.medikaynak.common.repo.ArticleRepository
import com.quanoto.medikaynak.model.entity.UserArticleEntity
import com.quanoto.medikaynak.model.model.UserArticleModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class RemoveUserArtilceIntent(private val articleId: Long,
                              private val articleRepository: ArticleRepository) : ObservableIntent<UserArticleModel>() {
    /**
     * startWith makes the loading reducer come before any result. onErrorResumeNext turns a stream
     * error into failure reducers, so subscribers get no error and the state returns to Idle.
     */
    override operator fun invoke(): Observable<(UserArticleModel) -> UserArticleModel> =
            articleRepository.removeUserArticle(articleId)
                    .concatMap { success(it) }
                    .onErrorResumeNext(Function { error: Throwable -> failure(error) })
                    .startWith(initial())
                    .subscribeOn(Schedulers.io())

    /**
     * On success with null data, the list holds UserArticleEntity.EMPTY. The following Idle
     * reducer clears the data again. A failed Resource has its friendly message wrapped in an
     * IOException.
     */
    private fun success(resource: Resource<UserArticleEntity>): Observable<(UserArticleModel) -> UserArticleModel> =
            when (resource) {
                is Resource.Success -> Observable.just({ previous: UserArticleModel ->
                    previous.copy(data = listOf(resource.data ?: UserArticleEntity.EMPTY), state = Operation(3))
                }, { previous: UserArticleModel ->
                    previous.copy(data = emptyList(), state = Idle)
                })
                is Resource.Failure -> Observable.just({ previous: UserArticleModel ->
                    previous.copy(state = Failure(IOException(resource.messageFriendly)))
                }, { previous: UserArticleModel ->
                    previous.copy(state = Idle)
                })
            }

    private fun failure(error: Throwable): Observable<(UserArticleModel) -> UserArticleModel> = Observable.just({ previous: UserArticleModel ->
        previous.copy(state = Failure(error))
    }, { previous: UserArticleModel ->
        previous.copy(state = Idle)
    })

    /**
     * This reducer clears data without waiting for the repository.
     */
    private fun initial(): (UserArticleModel) -> UserArticleModel = { previous: UserArticleModel ->
        previous.copy(data = emptyList(), state = Operation(3))
    }
}
