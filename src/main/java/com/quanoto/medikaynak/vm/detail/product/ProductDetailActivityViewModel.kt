/*
 * Holds the product detail activity's state without reacting to events: every Event maps to a
 * NothingIntent, so nothing sent through toIntent produces work.
 */
package com.quanoto.medikaynak.vm.detail.product

import com.quanoto.medikaynak.model.entity.ProductEntity
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.model.ProductDetailModel
import com.quanoto.medikaynak.view.detail.product.ProductDetailActivityView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class ProductDetailActivityViewModel @Inject
constructor (view: ProductDetailActivityView):
AbstractViewModel<ProductDetailModel, ProductDetailActivityView>(view)
{
    override fun toIntent(event: Event): Intent
    {
        // The event is ignored entirely, whatever its type.
        return NothingIntent<ProductDetailModel>()
    }

    override fun initState(): ProductDetailModel
    {
        // Starts Idle with ProductEntity.EMPTY as the product, so the model is never built with a
        // null product.
        return ProductDetailModel(Idle, ProductEntity.EMPTY)
    }
}
