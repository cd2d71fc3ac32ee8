package com.quanoto.medikaynak.view.detail.product

import com.quanoto.medikaynak.model.event.detail.product.LoadProductKubKtEvent
import com.quanoto.medikaynak.model.model.ProductKubKtModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

/**
 * Interface definition for the view capable of dispatching events specifically
 * on product kub kt fragment view.
 */
interface ProductKubKtFragmentView : View {
    /**
     * Binds & creates load product kub kt event.
     *
     * @return load product kub kt request event
     */
    fun bindLoadProductKubKtEvent(): Observable<LoadProductKubKtEvent>

    /**
     * Renders product kub kt model for specific user interface.
     *
     * @param model product kub kt model
     */
    fun render(model: ProductKubKtModel)

}
