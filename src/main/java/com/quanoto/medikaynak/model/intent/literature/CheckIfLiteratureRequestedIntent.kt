/*
 * Checks through LiteratureRepository whether an article's literature is requested and turns the
 * answer into ArticleDetailModel reducers. An initial reducer is emitted first. Then each
 * repository Resource becomes a state reducer followed by an Idle reset. Thrown errors become
 * Failure then Idle instead of ending the stream.
 */
package com.quanoto.medikaynak.model.intent.literature

import com.quanoto.medikaynak.common.repo.LiteratureRepository
import com.quanoto.medikaynak.model.model.ArticleDetailModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class CheckIfLiteratureRequestedIntent(private val articleId: Long,
                                       private val literatureRepository: LiteratureRepository) : ObservableIntent<ArticleDetailModel>() {

    /**
     * onErrorResumeNext sits after concatMap, so errors from the repository or from success both
     * map to failure reducers. startWith makes initial the first emission. subscribeOn puts the
     * repository subscription on the io scheduler.
     */
    override fun invoke(): Observable<(ArticleDetailModel) -> ArticleDetailModel> =
            literatureRepository.literatureAdded(articleId)
                    .concatMap(::success)
                    .onErrorResumeNext(::failure)
                    .startWith(initial())
                    .subscribeOn(Schedulers.io())

    /**
     * A null resource.data counts as false. For example, data true yields requested true, then
     * Idle with requested false.
     */
    private fun success(resource: Resource<Boolean>): Observable<(ArticleDetailModel) -> ArticleDetailModel> = when (resource) {
        is Resource.Success -> Observable.just<(ArticleDetailModel) -> ArticleDetailModel>(
                { o -> o.copy(state = Operation(13, false), requested = resource.data ?: false) },
                { o -> o.copy(state = Idle, requested = false) }
        )
        is Resource.Failure -> Observable.just<(ArticleDetailModel) -> ArticleDetailModel>(
                { o -> o.copy(state = Failure(IOException(resource.message))) },
                { o -> o.copy(state = Idle) })
    }

    /**
     * These reducers leave requested untouched.
     */
    private fun failure(error: Throwable): Observable<(ArticleDetailModel) -> ArticleDetailModel> =
            Observable.just<(ArticleDetailModel) -> ArticleDetailModel>(
                    { o -> o.copy(state = Failure(error)) },
                    { o -> o.copy(state = Idle) }
            )

    /**
     * Clears requested before any repository result arrives.
     */
    private fun initial(): (ArticleDetailModel) -> ArticleDetailModel = { o ->
        o.copy(state = Operation(13, true), requested = false)
    }

}
