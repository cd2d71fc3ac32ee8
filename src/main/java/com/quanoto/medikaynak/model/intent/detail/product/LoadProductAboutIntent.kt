/*
 * Turns a repository stream of product-about results into a stream of reducer functions over
 * ProductAboutModel. The initial reducer goes out first. Each Resource then becomes a pair of
 * reducers applied in order, and the second of each pair sets state back to Idle. A thrown error
 * ends the stream with a Failure reducer followed by Idle. Subscription happens on the IO
 * scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.product

import com.quanoto.medikaynak.common.repo.ProductRepository
import com.quanoto.medikaynak.model.entity.ProductAboutEntity
import com.quanoto.medikaynak.model.model.ProductAboutModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadProductAboutIntent(
    private val productId: Long,
    private val productRepository: ProductRepository
) : ObservableIntent<ProductAboutModel>() {

    /**
     * concatMap keeps each resource's reducer pair in repository order without interleaving.
     * onErrorResumeNext replaces a thrown error with failure's pair, so subscribers never receive
     * onError. startWith places initial ahead of any repository emission.
     */
    override fun invoke(): Observable<(ProductAboutModel) -> ProductAboutModel> {
        return productRepository.productAbout(productId)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Missing success data becomes an empty list. A Failure resource's friendly message is wrapped
     * in an IOException inside Failure, so the model gets the same Failure type as for thrown
     * errors.
     */
    private fun success(resource: Resource<List<ProductAboutEntity>>): Observable<(ProductAboutModel) -> ProductAboutModel> {
        return when (resource) {
            is Resource.Success -> {
                Observable.just<(ProductAboutModel) -> ProductAboutModel>(
                    { state: ProductAboutModel ->
                        state.copy(Operation(1), resource.data ?: emptyList())
                    },
                    { state: ProductAboutModel ->
                        state.copy(state = Idle, data = emptyList())
                    }
                )
            }

            is Resource.Failure -> Observable.just<(ProductAboutModel) -> ProductAboutModel>(
                { state: ProductAboutModel ->
                    state.copy(state = Failure(IOException(resource.messageFriendly)))
                },
                { state: ProductAboutModel ->
                    state.copy(state = Idle)
                }
            )
        }
    }

    private fun failure(error: Throwable): Observable<(ProductAboutModel) -> ProductAboutModel> {
        return Observable.just<(ProductAboutModel) -> ProductAboutModel>(
            { state: ProductAboutModel ->
                state.copy(state = Failure(error))
            },
            { state: ProductAboutModel ->
                state.copy(state = Idle)
            }
        )
    }

    private fun initial(): (ProductAboutModel) -> ProductAboutModel = { state: ProductAboutModel ->
        state.copy(
            Operation(1),
            emptyList()
        )
    }
}
