/*
 * Asks the article repository whether an article is saved and emits reducers for
 * ArticleDetailModel. An initial reducer sets Operation(5, true) with saved false. Each repository
 * Resource then maps through success, and a stream error is swapped for failure's reducers, with
 * every result followed by an Idle reducer.
 */
package com.quanoto.medikaynak.model.intent.detail.article

import com.quanoto.medikaynak.common.repo.ArticleRepository
import com.quanoto.medikaynak.model.model.ArticleDetailModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class CheckIfArticleSavedIntent(
  private val articleId: Long,
  private val articleRepository: ArticleRepository
) : ObservableIntent<ArticleDetailModel>() {

  /**
   * concatMap keeps reducer pairs in the order the repository emits them, and the upstream
   * subscription runs on the io scheduler.
   */
  override operator fun invoke(): Observable<(ArticleDetailModel) -> ArticleDetailModel> = articleRepository
    .userArticleAdded(articleId)
    .concatMap(this::success)
    .onErrorResumeNext(this::failure)
    .startWith(initial())
    .subscribeOn(Schedulers.io())

  private fun success(resource: Resource<Boolean>): Observable<(ArticleDetailModel) -> ArticleDetailModel> =
    when (resource) {
      is Resource.Success -> Observable.just<(ArticleDetailModel) -> ArticleDetailModel>(
        { o ->
          val isSaved = resource.data ?: false
          // A Success with null data counts as not saved, and Operation(5, false) replaces the
          // Operation(5, true) set by initial.
          o.copy(state = Operation(5, false), saved = isSaved)
        },
        { o -> o.copy(state = Idle) }
      )
      is Resource.Failure -> Observable.just<(ArticleDetailModel) -> ArticleDetailModel>(
        { o -> o.copy(state = Failure(IOException(resource.messageFriendly))) },
        { o -> o.copy(state = Idle) }
      )
    }

  /**
   * Turns a thrown error into a Failure state followed by Idle, so the stream completes instead of
   * erroring.
   */
  private fun failure(error: Throwable): Observable<(ArticleDetailModel) -> ArticleDetailModel> =
    Observable.just<(ArticleDetailModel) -> ArticleDetailModel>(
      { o -> o.copy(state = Failure(error)) },
      { o -> o.copy(state = Idle) }
    )

  private fun initial(): (ArticleDetailModel) -> ArticleDetailModel =
    { o -> o.copy(state = Operation(5, true), saved = false) }
}
