/*
 * Drives the product about screen: toIntent turns each Event from the view into an Intent, and
 * initState supplies the model the screen starts from. Only a LoadProductAboutEvent leads to real
 * work, as an intent carrying the product id and the injected repository. Every other event yields
 * a NothingIntent.
 */
package com.quanoto.medikaynak.vm.detail.product

import com.quanoto.medikaynak.common.repo.ProductRepository
import com.quanoto.medikaynak.model.event.detail.product.LoadProductAboutEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.product.LoadProductAboutIntent
import com.quanoto.medikaynak.model.model.ProductAboutModel
import com.quanoto.medikaynak.view.detail.product.ProductAboutFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class ProductAboutFragmentViewModel
@Inject
constructor(
    private val productRepository: ProductRepository,
    view: ProductAboutFragmentView
) : AbstractViewModel<ProductAboutModel, ProductAboutFragmentView>(view) {

    // No repository call happens here; the repository is only passed along inside the intent it
    // builds.
    override fun toIntent(event: Event): Intent
    {
        return  when(event)
        {
            is LoadProductAboutEvent -> LoadProductAboutIntent(event.productId, productRepository)

            else -> NothingIntent<ProductAboutModel>()
        }
    }

    override fun initState(): ProductAboutModel
    {
        // Starts Idle with an empty list, so the view has a model before any load event arrives.
        return ProductAboutModel(Idle, emptyList())
    }
}
