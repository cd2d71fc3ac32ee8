/*
 * Thumbnail load from cursor 0 that reports loading as Operation(1).
 */
package com.quanoto.medikaynak.model.intent.pdf

import com.quanoto.medikaynak.common.pdf.PDFPageRenderer

class LoadPDFPageThumbnailIntent(renderer: PDFPageRenderer) :
    AbsPDFPageThumbnailIntent(renderer = renderer) {

    override val state: Int = 1
}
