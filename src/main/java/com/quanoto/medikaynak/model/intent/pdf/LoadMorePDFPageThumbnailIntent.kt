/*
 * Thumbnail load that reports loading as Operation(2), starting from the given cursor.
 */
package com.quanoto.medikaynak.model.intent.pdf

import com.quanoto.medikaynak.common.pdf.PDFPageRenderer

class LoadMorePDFPageThumbnailIntent(cursor: Int, renderer: PDFPageRenderer) :
    AbsPDFPageThumbnailIntent(cursor, renderer) {

    override val state: Int = 2
}
