/*
 * Turns one repository fetch of the user's articles into a stream of model reducers. invoke emits
 * the initial reducer first, maps each Resource through success, and sends a stream error to
 * failure. Each outcome is a pair of reducers that sets a state and then returns it to Idle.
 */
package com.quanoto.medikaynak.model.intent.user

import com.quanoto.medikaynak.common.repo.ArticleRepository
import com.quanoto.medikaynak.model.entity.UserArticleEntity
import com.quanoto.medikaynak.model.model.UserArticleModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY
import java.io.IOException

abstract class AbsUserArticleIntent(
    private val cursor: String? = null,
    private val articleRepository: ArticleRepository,
) : ObservableIntent<UserArticleModel>() {

    /**
     * Subclasses supply this code, which the initial and success reducers wrap in Operation.
     */
    abstract val state: Int

    /**
     * startWith makes the loading reducer come before any result, and the fetch runs on the io
     * scheduler.
     */
    override operator fun invoke(): Observable<(UserArticleModel) -> UserArticleModel> =
        articleRepository.userArticle(cursor)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    private fun success(resource: Resource<List<UserArticleEntity>>): Observable<(UserArticleModel) -> UserArticleModel> =
        when (resource) {
            is Resource.Success -> {
                // Data arrives with the Operation state, then the Idle reducer clears it, so the
                // list lasts only one emission.
                Observable.just<(UserArticleModel) -> UserArticleModel>(
                    { o -> o.copy(state = Operation(state), data = resource.data.orEmpty(), cursor = resource.cursor) },
                    { o -> o.copy(state = Idle, data = emptyList()) })
            }
            is Resource.Failure -> {
                Observable.just<(UserArticleModel) -> UserArticleModel>(
                    { o -> o.copy(state = Failure(IOException(resource.messageFriendly ?: String.EMPTY))) },
                    { o -> o.copy(state = Idle) })
            }
        }

    private fun failure(error: Throwable): Observable<(UserArticleModel) -> UserArticleModel> =
        Observable.just<(UserArticleModel) -> UserArticleModel>(
            { o -> o.copy(state = Failure(error)) },
            { o -> o.copy(state = Idle) })

    /**
     * Sets the model's cursor to null; the constructor cursor only goes to the repository call.
     */
    private fun initial(): (UserArticleModel) -> UserArticleModel =
        { o -> o.copy(state = Operation(state), data = emptyList(), cursor = null) }
}
