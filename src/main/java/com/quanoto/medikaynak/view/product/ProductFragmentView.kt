/*
 * Contract for the product screen: it exposes streams of initial-load and load-more events and
 * draws each ProductModel state it is given.
 */
package com.quanoto.medikaynak.view.product

import com.quanoto.medikaynak.model.event.product.LoadMoreProductEvent
import com.quanoto.medikaynak.model.event.product.LoadProductEvent
import com.quanoto.medikaynak.model.model.ProductModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface ProductFragmentView : View {
    fun bindLoadProductEvent(): Observable<LoadProductEvent>
    fun bindLoadMoreProductEvent(): Observable<LoadMoreProductEvent>
    fun render(model: ProductModel)
}
