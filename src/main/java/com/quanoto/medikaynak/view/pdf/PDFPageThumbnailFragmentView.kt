package com.quanoto.medikaynak.view.pdf

import com.quanoto.medikaynak.model.model.PDFPageThumbnailModel
import org.fs.architecture.mvi.common.View

/**
 * Screen contract that draws each emitted thumbnail model.
 */
interface PDFPageThumbnailFragmentView : View {

    /**
     * Updates the view state
     *
     * @param model
     * the model that describes the view state
     */
    fun render(model: PDFPageThumbnailModel)
}
