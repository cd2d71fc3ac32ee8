/*
 * Turns events from the product KubKt screen into intents and supplies its starting
 * ProductKubKtModel. LoadProductKubKtEvent goes to ProductRepository with the product id. Adding
 * reuses AddProductDocumentEvent, the same event class the documents view model handles, but wraps
 * its document id in an AddProductKubKtIntent with documetRepository.
 */
package com.quanoto.medikaynak.vm.detail.product

import com.quanoto.medikaynak.common.repo.DocumentRepository
import com.quanoto.medikaynak.common.repo.ProductRepository
import com.quanoto.medikaynak.model.event.detail.product.AddProductDocumentEvent
import com.quanoto.medikaynak.model.event.detail.product.LoadProductKubKtEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.product.AddProductKubKtIntent
import com.quanoto.medikaynak.model.intent.detail.product.LoadProductKubKtIntent
import com.quanoto.medikaynak.model.model.ProductKubKtModel
import com.quanoto.medikaynak.view.detail.product.ProductKubKtFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class ProductKubKtFragmentViewModel
@Inject
constructor(
    private val productRepository: ProductRepository,
    private val documetRepository: DocumentRepository,
    view: ProductKubKtFragmentView
) : AbstractViewModel<ProductKubKtModel, ProductKubKtFragmentView>(view) {

    override fun toIntent(event: Event): Intent
    {
        // Because the add branch matches AddProductDocumentEvent, such an event reaching this view
        // model yields a KubKt intent, not a document one. Renaming or splitting that event class
        // means updating both view models.
        return  when(event)
        {
            is LoadProductKubKtEvent -> LoadProductKubKtIntent(event.productId, productRepository)
            is AddProductDocumentEvent -> AddProductKubKtIntent(event.documentId, documetRepository)
            else -> NothingIntent<ProductKubKtModel>()
        }
    }

    override fun initState(): ProductKubKtModel
    {
        // Starts Idle with an empty list before any load.
        return ProductKubKtModel(Idle, emptyList())
    }

}
