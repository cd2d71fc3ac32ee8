/*
 * Connects the product documents screen to two repositories. Loading the product's documents uses
 * ProductRepository with the product id, while adding a document uses DocumentRepository with the
 * document id from the event. Both are wrapped into intents, unmatched events become a
 * NothingIntent, and initState gives the model the screen begins with.
 */
package com.quanoto.medikaynak.vm.detail.product

import com.quanoto.medikaynak.common.repo.DocumentRepository
import com.quanoto.medikaynak.common.repo.ProductRepository
import com.quanoto.medikaynak.model.event.detail.product.AddProductDocumentEvent
import com.quanoto.medikaynak.model.event.detail.product.LoadProductDocumentEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.product.AddProductDocumentIntent
import com.quanoto.medikaynak.model.intent.detail.product.LoadProductDocumentIntent
import com.quanoto.medikaynak.model.model.ProductDocumentModel
import com.quanoto.medikaynak.view.detail.product.ProductDocumentFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class ProductDocumentFragmentViewModel @Inject
constructor(
    private val productRepository: ProductRepository,
    private val documentRepository: DocumentRepository,
    view: ProductDocumentFragmentView
) : AbstractViewModel<ProductDocumentModel, ProductDocumentFragmentView>(view) {

    override fun toIntent(event: Event): Intent
    {
        // Each branch picks the repository its intent needs; an add event supplies only a document
        // id, not a product id.
        return  when(event)
        {
            is LoadProductDocumentEvent -> LoadProductDocumentIntent(event.productId, productRepository)
            is AddProductDocumentEvent -> AddProductDocumentIntent(event.documentId, documentRepository)
            else -> NothingIntent<ProductDocumentModel>()
        }
    }

    override fun initState(): ProductDocumentModel
    {
        // Idle with an empty list, the state before the first LoadProductDocumentEvent is handled.
        return ProductDocumentModel(Idle, emptyList())
    }
}
