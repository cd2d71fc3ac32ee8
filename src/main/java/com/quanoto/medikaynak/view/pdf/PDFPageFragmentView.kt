/*
 * Contract that lets the fragment receive PDFPageModel updates for rendering.
 */
package com.quanoto.medikaynak.view.pdf

import com.quanoto.medikaynak.model.model.PDFPageModel

import org.fs.architecture.mvi.common.View

interface PDFPageFragmentView : View {

    fun render(model: PDFPageModel)

}
