/*
 * The contract the product article fragment fulfils: refresh and load-more gestures exposed as
 * event Observables, and a render entry point that receives ArticleModel updates.
 */
package com.quanoto.medikaynak.view.detail.product

import com.quanoto.medikaynak.model.event.detail.product.LoadMoreProductArticleEvent
import com.quanoto.medikaynak.model.event.detail.product.LoadProductArticleEvent
import com.quanoto.medikaynak.model.model.ArticleModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

interface ProductArticleFragmentView : View {
    fun bindLoadProductArticleEvent(): Observable<LoadProductArticleEvent>
    fun bindLoadMoreProductArticleEvent(): Observable<LoadMoreProductArticleEvent>
    fun render(model: ArticleModel)
}
