/*
 * Loads a product's documents as a stream of reducer functions, each turning a
 * ProductDocumentModel into its next state. A loading reducer comes first, then the repository's
 * results are mapped to reducers, and a thrown error becomes a Failure reducer. Each outcome ends
 * with a reducer back to Idle, and the work is subscribed on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.product

import com.quanoto.medikaynak.common.repo.ProductRepository
import com.quanoto.medikaynak.model.entity.ProductDocumentEntity
import com.quanoto.medikaynak.model.model.ProductDocumentModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadProductDocumentIntent(
    private val productId: Long,
    private val productRepository: ProductRepository
) : ObservableIntent<ProductDocumentModel>() {
    /**
     * onErrorResumeNext replaces the stream after an error, so any later repository items are
     * dropped.
     */
    override fun invoke(): Observable<(ProductDocumentModel) -> ProductDocumentModel> =
        productRepository.productDocument(productId)
            .concatMap(this::success)
            .onErrorResumeNext(this::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    private fun success(
        resource: Resource<List<ProductDocumentEntity>>
    ): Observable<(ProductDocumentModel) -> ProductDocumentModel> =
        when (resource) {
            is Resource.Success -> {
                // The first reducer stores the list, with null becoming empty, and the second
                // resets to Idle with empty data.
                Observable.just<(ProductDocumentModel) -> ProductDocumentModel>(
                    { it.copy(state = Operation(1), data = resource.data ?: listOf()) },
                    { it.copy(state = Idle, data = emptyList()) }
                )
            }
            is Resource.Failure -> {
                // Resource.Failure arrives as a value rather than an error, so its messageFriendly
                // is wrapped in an IOException here.
                Observable.just<(ProductDocumentModel) -> ProductDocumentModel>(
                    { it.copy(state = Failure(IOException(resource.messageFriendly))) },
                    { it.copy(state = Idle) }
                )
            }
        }

    /**
     * Leaves data unchanged and keeps the thrown error as it is.
     */
    private fun failure(error: Throwable): Observable<(ProductDocumentModel) -> ProductDocumentModel> =
        Observable.just<(ProductDocumentModel) -> ProductDocumentModel>(
            { it.copy(state = Failure(error)) },
            { it.copy(state = Idle) }
        )

    private fun initial(): (ProductDocumentModel) -> ProductDocumentModel =
        { it.copy(state = Operation(1), data = listOf()) }
}
