/*
 * Handles the product url screen: a LoadProductUrlEvent becomes a LoadProductUrlIntent built from
 * the event's url alone, with no repository involved. Any other event becomes a NothingIntent, and
 * initState starts the model Idle.
 */
package com.quanoto.medikaynak.vm.detail.product

import com.quanoto.medikaynak.model.event.detail.product.LoadProductUrlEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.product.LoadProductUrlIntent
import com.quanoto.medikaynak.model.model.ProductUrlModel
import com.quanoto.medikaynak.view.detail.product.ProductUrlFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel
import org.fs.architecture.mvi.util.EMPTY

@ForFragment
class ProductUrlFragmentViewModel
@Inject
constructor(
    view: ProductUrlFragmentView
) : AbstractViewModel<ProductUrlModel, ProductUrlFragmentView>(view) {

    override fun toIntent(event: Event): Intent
    {
        // The url is passed through as given; no check on it happens here.
        return  when(event)
        {
            is LoadProductUrlEvent -> LoadProductUrlIntent(event.url)
            else -> NothingIntent<ProductUrlModel>()
        }
    }

    override fun initState(): ProductUrlModel
    {
        // String.EMPTY, imported from the architecture library's util package, keeps the second
        // field non-null at start.
        return ProductUrlModel(Idle, String.EMPTY)
    }
}
