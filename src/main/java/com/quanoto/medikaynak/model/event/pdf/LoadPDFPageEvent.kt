/*
 * MVI event naming one page number and the renderer that should draw it.
 */
package com.quanoto.medikaynak.model.event.pdf

import com.quanoto.medikaynak.common.pdf.PDFPageRenderer
import org.fs.architecture.mvi.common.Event

data class LoadPDFPageEvent(
    val page: Int,
    val renderer: PDFPageRenderer,
) : Event
