/*
 * Adds a user document for documentId through the repository and turns the outcome into model
 * reducers. invoke first emits a reducer setting Operation(4) with an empty document, then maps
 * each Resource to a pair of reducers: an outcome state followed by a reset to Idle. Stream errors
 * become the same Failure-then-Idle pair, and the work is subscribed on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.product

import com.quanoto.medikaynak.common.repo.DocumentRepository
import com.quanoto.medikaynak.model.entity.UserDocumentEntity
import com.quanoto.medikaynak.model.model.ProductKubKtModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class AddProductKubKtIntent(
    private val documentId: Long,
    private val documentRepository: DocumentRepository
) : ObservableIntent<ProductKubKtModel>() {

    override fun invoke(): Observable<ProductKubKtModel.() -> ProductKubKtModel> {
        // concatMap keeps each reducer pair in emission order, and startWith puts the initial
        // reducer ahead of any repository result.
        return documentRepository.addUserDocument(documentId)
            .concatMap { resource -> success(resource) }
            .onErrorResumeNext(Function { throwable: Throwable -> failure(throwable) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * A Success keeps its data, or EMPTY when data is null, under Operation(4), then resets to
     * Idle with an empty document; a Failure wraps messageFriendly in an IOException, then returns
     * to Idle.
     */
    private fun success(resource: Resource<UserDocumentEntity>): Observable<ProductKubKtModel.() -> ProductKubKtModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                { copy(state = Operation(4), document = resource.data ?: UserDocumentEntity.EMPTY) },
                { copy(state = Idle, document = UserDocumentEntity.EMPTY) }
            )
            is Resource.Failure -> Observable.just(
                { copy(state = Failure(IOException(resource.messageFriendly))) },
                { copy(state = Idle) }
            )
        }
    }

    private fun failure(error: Throwable): Observable<ProductKubKtModel.() -> ProductKubKtModel> {
        return Observable.just(
            { copy(state = Failure(error)) },
            { copy(state = Idle) }
        )
    }

    private fun initial(): ProductKubKtModel.() -> ProductKubKtModel {
        return {
            copy(state = Operation(4), document = UserDocumentEntity.EMPTY)
        }
    }
}
