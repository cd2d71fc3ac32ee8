/*
 * Base for intents that load a product's articles from the repository and turn each result into
 * ArticleModel reducers. Subclasses supply only the state code, which tags Operation while loading
 * and on success. The stream starts with a reducer that clears data and marks Operation. Each
 * Resource then maps to a reducer pair that ends in Idle. A thrown error becomes a
 * Failure-then-Idle pair instead.
 */
package com.quanoto.medikaynak.model.intent.detail.product

import com.quanoto.medikaynak.common.repo.ProductRepository
import com.quanoto.medikaynak.model.entity.ArticleEntity
import com.quanoto.medikaynak.model.model.ArticleModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

abstract class AbsProductArticleIntent(
    private val productId: Long,
    private val cursor: String? = null,
    private val productRepository: ProductRepository
) : ObservableIntent<ArticleModel>() {

    private val initial: (ArticleModel) -> ArticleModel
        get() = { o -> o.copy(state = Operation(state), data = listOf()) }

    /**
     * A Failure resource becomes an IOException carrying its friendly message. A null success
     * payload becomes an empty list, and the response cursor is copied into the model. On success,
     * the Idle reducer empties data again.
     */
    private fun success(resource: Resource<List<ArticleEntity>>): Observable<(ArticleModel) -> ArticleModel> =
        when (resource) {
            is Resource.Success ->
                Observable.just<(ArticleModel) -> ArticleModel>(
                    { o -> o.copy(state = Operation(state), data = resource.data.orEmpty(), cursor = resource.cursor) },
                    { o -> o.copy(state = Idle, data = listOf()) })
            is Resource.Failure ->
                Observable.just<(ArticleModel) -> ArticleModel>(
                    { o -> o.copy(state = Failure(IOException(resource.messageFriendly)), data = listOf()) },
                    { o -> o.copy(state = Idle) })
        }

    private fun failure(error: Throwable): Observable<(ArticleModel) -> ArticleModel> =
        Observable.just<(ArticleModel) -> ArticleModel>(
            { o -> o.copy(state = Failure(error), data = listOf()) },
            { o -> o.copy(state = Idle) })

    abstract val state: Int

    /**
     * concatMap keeps each reducer pair in source order if the repository emits more than once.
     */
    override fun invoke(): Observable<(ArticleModel) -> ArticleModel> =
        productRepository.productArticle(productId, cursor)
            .concatMap { success(it) }
            .onErrorResumeNext(Function { error: Throwable -> failure(error) })
            .startWith(initial)
            .subscribeOn(Schedulers.io())

}
