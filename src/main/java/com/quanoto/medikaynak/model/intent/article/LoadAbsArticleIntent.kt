/*
 * Turns one article repository request into a stream of reducer functions over ArticleModel for an
 * MVI intent. The stream first emits a reducer that marks the model busy with the subclass's state
 * code and clears data. Each Resource the repository emits then becomes a result reducer followed
 * by one that resets state to Idle. A thrown error is handled the same way, giving Failure then
 * Idle, and the whole chain subscribes on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.article

import com.quanoto.medikaynak.common.repo.ArticleRepository
import com.quanoto.medikaynak.model.entity.ArticleEntity
import com.quanoto.medikaynak.model.model.ArticleModel
import com.quanoto.medikaynak.net.model.request.ArticleRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

abstract class LoadAbsArticleIntent(private val payload: ArticleRequest,
                                    private val articleRepository: ArticleRepository) : ObservableIntent<ArticleModel>() {

    override fun invoke(): Observable<(ArticleModel) -> ArticleModel> {
        return this.articleRepository.article(payload = this.payload)
            .concatMap(this::success)
            .onErrorResumeNext(this::failure)
            .startWith(this.initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * On success, null data becomes an empty list and the cursor is copied into the model. On
     * failure, messageFriendly is wrapped in an IOException.
     */
    private fun success(resource: Resource<List<ArticleEntity>>): Observable<(ArticleModel) -> ArticleModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                { model: ArticleModel ->
                    model.copy(
                        state = Operation(this.state),
                        data = resource.data.orEmpty(),
                        cursor = resource.cursor
                    )
                },
                { m: ArticleModel -> m.copy(state = Idle, data = emptyList()) }
            )

            is Resource.Failure -> Observable.just(
                { model: ArticleModel ->
                    model.copy(state = Failure(IOException(resource.messageFriendly)), data = emptyList())
                },
                { model: ArticleModel -> model.copy(state = Idle) }
            )
        }
    }

    /**
     * After the repository stream errors, emitting Failure then Idle lets subscribers see a
     * completed stream rather than an error signal.
     */
    private fun failure(error: Throwable): Observable<(ArticleModel) -> ArticleModel> {
        return Observable.just(
            { model: ArticleModel
                ->
                model.copy(state = Failure(error), data = emptyList())
            },
            { model: ArticleModel -> model.copy(state = Idle) }
        )
    }

    private fun initial(): (ArticleModel) -> ArticleModel {
        return { model: ArticleModel -> model.copy(state = Operation(this.state), data = emptyList()) }
    }

    // Operation kind reported while loading
    abstract val state: Int
}
