/*
 * Maps product video events to intents and builds the starting VideoModel, in the same shape as
 * the article view model. A first load passes the product id and the injected ProductRepository,
 * and a load-more also forwards the event's cursor. Everything else yields a NothingIntent.
 */
package com.quanoto.medikaynak.vm.detail.product

import com.quanoto.medikaynak.common.repo.ProductRepository
import com.quanoto.medikaynak.model.event.detail.product.LoadMoreProductVideoEvent
import com.quanoto.medikaynak.model.event.detail.product.LoadProductVideoEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.product.LoadMoreProductVideoIntent
import com.quanoto.medikaynak.model.intent.detail.product.LoadProductVideoIntent
import com.quanoto.medikaynak.model.model.VideoModel
import com.quanoto.medikaynak.view.detail.product.ProductVideoFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class ProductVideoFragmentViewModel
@Inject
constructor(
    private val productRepository: ProductRepository,
    view: ProductVideoFragmentView
) : AbstractViewModel<VideoModel, ProductVideoFragmentView>(view) {

    override fun toIntent(event: Event): Intent
    {
        // Both branches hand over the same productRepository; only load-more needs a cursor, and
        // it comes from the event rather than from the current model.
        return  when(event)
        {
            is LoadProductVideoEvent -> LoadProductVideoIntent(event.productId, productRepository)
            is LoadMoreProductVideoEvent -> LoadMoreProductVideoIntent(event.productId, event.cursor, productRepository)

            else -> NothingIntent<VideoModel>()
        }
    }

    override fun initState(): VideoModel
    {
        // Idle, no videos, and a null third value before anything loads.
        return VideoModel(Idle, emptyList(), null)
    }
}
