/*
 * Loads one product's KubKt entries from ProductRepository and turns each step into a reducer over
 * ProductKubKtModel. invoke first emits a reducer that sets Operation(1) and clears data. It then
 * maps each repository Resource into a pair of reducers, and turns any stream error into a failure
 * pair. Each pair ends with a reducer back to Idle.
 */
package com.quanoto.medikaynak.model.intent.detail.product

import com.quanoto.medikaynak.common.repo.ProductRepository
import com.quanoto.medikaynak.model.entity.ProductKubKtEntity
import com.quanoto.medikaynak.model.model.ProductKubKtModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadProductKubKtIntent(
    private val productId: Long,
    private val productRepository: ProductRepository
) : ObservableIntent<ProductKubKtModel>() {

    /**
     * concatMap keeps each Resource's reducer pair together and in order. Because
     * onErrorResumeNext comes before startWith, it catches only repository errors. subscribeOn
     * runs the repository subscription on the IO scheduler.
     */
    override fun invoke(): Observable<((ProductKubKtModel) -> ProductKubKtModel)> =
        productRepository
            .productKubKt(productId)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    private fun success(
        resource: Resource<List<ProductKubKtEntity>>
    ): Observable<((ProductKubKtModel) -> ProductKubKtModel)> = when (resource) {
        is Resource.Success -> {
            // Null Success data becomes an empty list. The second reducer empties data again, so
            // the list is visible only during the Operation(1) step.
            Observable.just(
                { o: ProductKubKtModel ->
                    o.copy(state = Operation(1), data = resource.data ?: emptyList())
                },
                { o: ProductKubKtModel ->
                    o.copy(state = Idle, data = emptyList())
                }
            )
        }

        is Resource.Failure -> {
            // report the failure as an IOException carrying the user-facing message
            Observable.just(
                { o: ProductKubKtModel ->
                    o.copy(state = Failure(IOException(resource.messageFriendly)))
                },
                { o: ProductKubKtModel -> o.copy(state = Idle) }
            )
        }
    }

    /**
     * The upstream Throwable keeps its own type here, unlike Resource.Failure, which is wrapped in
     * an IOException.
     */
    private fun failure(
        error: Throwable
    ): Observable<((ProductKubKtModel) -> ProductKubKtModel)> =
        Observable.just(
            { o: ProductKubKtModel ->
                o.copy(state = Failure(error))
            },
            { o: ProductKubKtModel -> o.copy(state = Idle) }
        )

    private fun initial(): ((ProductKubKtModel) -> ProductKubKtModel) = { o: ProductKubKtModel ->
        o.copy(state = Operation(1), data = emptyList())
    }
}
