/*
 * Declares the product about view contract: it exposes swipe-refresh load events as an Observable
 * and renders ProductAboutModel states.
 */
package com.quanoto.medikaynak.view.detail.product

import com.quanoto.medikaynak.model.event.detail.product.LoadProductAboutEvent
import com.quanoto.medikaynak.model.model.ProductAboutModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface ProductAboutFragmentView : View {
    fun bindLoadProductAboutEvent(): Observable<LoadProductAboutEvent>

    fun render(model: ProductAboutModel)
}
