/*
 * Turns a given url string into reducers over ProductUrlModel without any repository call. invoke
 * emits a loading reducer that blanks data, then one that sets Operation(1) with the url, then one
 * that returns to Idle with data reset to String.EMPTY.
 */
package com.quanoto.medikaynak.model.intent.detail.product

import com.quanoto.medikaynak.model.model.ProductUrlModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY

class LoadProductUrlIntent(
    private val url: String
) : ObservableIntent<ProductUrlModel>() {

    /**
     * Observable.just emits the url once and completes, so a normal run yields exactly three
     * reducers.
     */
    override fun invoke(): Observable<((ProductUrlModel) -> ProductUrlModel)> =
        Observable.just(url)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    private fun success(
        data: String
    ): Observable<((ProductUrlModel) -> ProductUrlModel)> = Observable.just(
        { o: ProductUrlModel ->
            o.copy(state = Operation(1), data = data)
        },
        { o: ProductUrlModel -> o.copy(state = Idle, data = String.EMPTY) }
    )

    private fun failure(
        error: Throwable
    ): Observable<((ProductUrlModel) -> ProductUrlModel)> =
        Observable.just(
            { o: ProductUrlModel ->
                o.copy(state = Failure(error))
            },
            { o: ProductUrlModel -> o.copy(state = Idle) }
        )

    private fun initial(): ((ProductUrlModel) -> ProductUrlModel) = { o: ProductUrlModel ->
        o.copy(state = Operation(1), data = String.EMPTY)
    }
}
