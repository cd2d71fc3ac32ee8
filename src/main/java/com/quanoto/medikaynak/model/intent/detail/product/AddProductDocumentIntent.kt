/*
 * Turns a request to add a user document into a stream of reducers over a product document model.
 * The stream first marks an operation as running, then turns each repository Resource into a
 * result reducer followed by a reset to Idle. Thrown errors become the same failure-then-Idle
 * pair, and the work is subscribed on the IO scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.product

import com.quanoto.medikaynak.common.repo.DocumentRepository
import com.quanoto.medikaynak.model.entity.UserDocumentEntity
import com.quanoto.medikaynak.model.model.ProductDocumentModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class AddProductDocumentIntent(private val documentId: Long, private val documentRepository: DocumentRepository) :
    ObservableIntent<ProductDocumentModel>() {

    override fun invoke(): Observable<(ProductDocumentModel) -> ProductDocumentModel> {
        // concatMap keeps each Resource's reducer pair in order, and startWith puts the initial
        // reducer before any repository emission.
        return documentRepository.addUserDocument(documentId)
            .concatMap(this::success)
            .onErrorResumeNext(Function { failure(it) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<UserDocumentEntity>): Observable<(ProductDocumentModel) -> ProductDocumentModel> {
        return when (resource) {
            is Resource.Success -> {
                // The document is set only for the result step and cleared again with Idle; null
                // data falls back to EMPTY.
                Observable.just(
                    { model: ProductDocumentModel ->
                        model.copy(state = Operation(4), document = resource.data ?: UserDocumentEntity.EMPTY)
                    },
                    { model: ProductDocumentModel -> model.copy(state = Idle, document = UserDocumentEntity.EMPTY) }
                )
            }
            is Resource.Failure -> {
                // The friendly message is wrapped in an IOException so the UI gets a Throwable;
                // the current document is left as it is.
                Observable.just(
                    { model: ProductDocumentModel -> model.copy(state = Failure(IOException(resource.messageFriendly))) },
                    { model: ProductDocumentModel -> model.copy(state = Idle) }
                )
            }
        }
    }

    /**
     * Handles errors thrown by the repository stream, which then completes after this pair.
     */
    private fun failure(error: Throwable): Observable<(ProductDocumentModel) -> ProductDocumentModel> {
        return Observable.just(
            { model: ProductDocumentModel -> model.copy(state = Failure(error)) },
            { model: ProductDocumentModel -> model.copy(state = Idle) }
        )
    }

    private fun initial(): (ProductDocumentModel) -> ProductDocumentModel {
        return { model: ProductDocumentModel -> model.copy(state = Operation(4), document = UserDocumentEntity.EMPTY) }
    }
}
