package com.quanoto.medikaynak.view.detail.product

import com.quanoto.medikaynak.model.event.detail.product.LoadProductDocumentEvent
import com.quanoto.medikaynak.model.model.ProductDocumentModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

/**
 * `ProductDocumentFragmentView` - product document fragment's view interface
 */
interface ProductDocumentFragmentView : View {

    /** Load */
    fun bindLoadProductDocumentEvent(): Observable<LoadProductDocumentEvent>

    /**
     * Data rendering method
     *
     * @param model View's model, the data which view should render
     */
    fun render(model: ProductDocumentModel)
}
