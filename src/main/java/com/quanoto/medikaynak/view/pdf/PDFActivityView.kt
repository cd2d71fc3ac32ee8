/*
 * Declares the MVI View contract PDFActivity fulfils by rendering PDFModel states.
 */
package com.quanoto.medikaynak.view.pdf

import com.quanoto.medikaynak.model.model.PDFModel
import org.fs.architecture.mvi.common.View

interface PDFActivityView : View {

    fun render(model: PDFModel)

}
