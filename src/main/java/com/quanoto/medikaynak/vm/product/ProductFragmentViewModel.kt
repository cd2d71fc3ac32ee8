/*
 * Maps events from the product fragment to intents, giving each load intent the ProductRepository
 * that came in through the constructor. The view model never calls the repository itself; it only
 * hands it to the intents it builds. initState supplies the Idle starting model.
 */
package com.quanoto.medikaynak.vm.product

import com.quanoto.medikaynak.common.repo.ProductRepository
import com.quanoto.medikaynak.model.event.product.LoadMoreProductEvent
import com.quanoto.medikaynak.model.event.product.LoadProductEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.product.LoadMoreProductIntent
import com.quanoto.medikaynak.model.intent.product.LoadProductIntent
import com.quanoto.medikaynak.model.model.ProductModel
import com.quanoto.medikaynak.view.product.ProductFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class ProductFragmentViewModel @Inject constructor(private val productRepository: ProductRepository,
                                                   view: ProductFragmentView)
    : AbstractViewModel<ProductModel, ProductFragmentView>(view) {

    /**
     * The fragment starts Idle with an empty product list.
     */
    override fun initState(): ProductModel =
            ProductModel(state = Idle, data = emptyList())

    /**
     * A first load and a load-more both pass the event's payload and the same repository, and
     * differ only in the intent class they build. Any other event becomes a NothingIntent for
     * ProductModel.
     */
    override fun toIntent(event: Event): Intent =
            when (event) {
                is LoadProductEvent ->
                    LoadProductIntent(payload = event.payload, productRepository = productRepository)
                is LoadMoreProductEvent ->
                    LoadMoreProductIntent(payload = event.payload, productRepository = productRepository)
                else -> NothingIntent<ProductModel>()
            }

}
