/*
 * MVI event carrying a thumbnail cursor and the renderer that further thumbnails are drawn from.
 */
package com.quanoto.medikaynak.model.event.pdf

import com.quanoto.medikaynak.common.pdf.PDFPageRenderer
import org.fs.architecture.mvi.common.Event

data class LoadMorePDFPageThumbnailEvent(
    val cursor: Int,
    val renderer: PDFPageRenderer,
) : Event
