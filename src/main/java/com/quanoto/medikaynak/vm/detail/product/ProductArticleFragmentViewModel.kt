/*
 * Maps article-list events for a product into intents and gives the starting ArticleModel. A first
 * load and a load-more both go through the same injected ProductRepository, and the load-more also
 * forwards the cursor carried by its event. Any other event becomes a NothingIntent. The
 * repository is passed into each intent, not called here.
 */
package com.quanoto.medikaynak.vm.detail.product

import com.quanoto.medikaynak.common.repo.ProductRepository
import com.quanoto.medikaynak.model.event.detail.product.LoadMoreProductArticleEvent
import com.quanoto.medikaynak.model.event.detail.product.LoadProductArticleEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.product.LoadMoreProductArticleIntent
import com.quanoto.medikaynak.model.intent.detail.product.LoadProductArticleIntent
import com.quanoto.medikaynak.model.model.ArticleModel
import com.quanoto.medikaynak.view.detail.product.ProductArticleFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class ProductArticleFragmentViewModel
@Inject
constructor(
    private val productRepository: ProductRepository,
    view: ProductArticleFragmentView
) : AbstractViewModel<ArticleModel, ProductArticleFragmentView>(view) {

    // Kotlin's when tests branches in order, so if one event class ever extended the other, the
    // first matching branch would win.
    override fun toIntent(event: Event): Intent
    {
        return when(event)
        {
            is LoadProductArticleEvent -> LoadProductArticleIntent(event.productId, productRepository)
            is LoadMoreProductArticleEvent -> LoadMoreProductArticleIntent(event.productId, event.cursor, productRepository)
            else -> NothingIntent<ArticleModel>()
        }
    }

    override fun initState(): ArticleModel
    {
        // Starts Idle with no articles and a null third value; the cursor used for load-more comes
        // from the event, not from this state.
        return ArticleModel(Idle, emptyList(), null)
    }
}
