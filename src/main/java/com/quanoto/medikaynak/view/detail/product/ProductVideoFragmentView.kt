/*
 * Defines what the product video fragment implements: two event streams built from refresh and
 * load-more gestures, and render, which applies each VideoModel to the list.
 */
package com.quanoto.medikaynak.view.detail.product

import com.quanoto.medikaynak.model.event.detail.product.LoadMoreProductVideoEvent
import com.quanoto.medikaynak.model.event.detail.product.LoadProductVideoEvent
import com.quanoto.medikaynak.model.model.VideoModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

interface ProductVideoFragmentView : View {
    fun bindLoadProductVideoEvent(): Observable<LoadProductVideoEvent>
    fun bindLoadMoreProductVideoEvent(): Observable<LoadMoreProductVideoEvent>
    fun render(model: VideoModel)
}
