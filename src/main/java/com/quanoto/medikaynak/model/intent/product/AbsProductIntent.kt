/*
 * Fetches products for a request through the repository and maps the outcome to model reducers.
 * The loading reducer from initial comes first. Then each resource yields the pair from success,
 * or a stream error yields the pair from failure, and each pair ends by returning the model to
 * Idle. Subscription runs on the IO scheduler.
 */
package com.quanoto.medikaynak.model.intent.product

import com.quanoto.medikaynak.common.repo.ProductRepository
import com.quanoto.medikaynak.model.entity.ProductEntity
import com.quanoto.medikaynak.model.model.ProductModel
import com.quanoto.medikaynak.net.model.request.ProductRequest
import com.quanoto.medikaynak.net.model.response.Resource

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

abstract class AbsProductIntent(private val payload: ProductRequest,
                                private val productRepository: ProductRepository) :
        ObservableIntent<ProductModel>() {

    /**
     * Subclasses choose this operation code, which is shown both while loading and on success.
     */
    abstract val state: Int

    /**
     * onErrorResumeNext replaces an upstream error with reducers, so subscribers see a Failure
     * state followed by Idle instead of an error.
     */
    override fun invoke(): Observable<(ProductModel) -> ProductModel> = productRepository
            .product(payload = payload)
            .concatMap { success(it) }
            .onErrorResumeNext(Function { error: Throwable -> failure(error) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * A Failure resource is reported as an IOException carrying its friendly message, and a null
     * success list becomes empty.
     */
    private fun success(resource: Resource<List<ProductEntity>>) = when (resource) {
        is Resource.Success -> Observable.just(
                { o: ProductModel -> o.copy(state = Operation(state), data = resource.data ?: emptyList(), cursor = resource.cursor) },
                { o: ProductModel -> o.copy(state = Idle, data = emptyList()) }
        )
        is Resource.Failure -> Observable.just(
                { o: ProductModel -> o.copy(state = Failure(IOException(resource.messageFriendly)), data = emptyList()) },
                { o: ProductModel -> o.copy(state = Idle) }
        )
    }

    private fun failure(error: Throwable) = Observable.just(
            { o: ProductModel -> o.copy(state = Failure(error), data = emptyList()) },
            { o: ProductModel -> o.copy(state = Idle) }
    )

    private fun initial() = { o: ProductModel -> o.copy(state = Operation(state), data = emptyList()) }
}
