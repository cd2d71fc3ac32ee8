/*
 * MVI event carrying the selected page thumbnail entity; data-class equality compares that entity.
 */
package com.quanoto.medikaynak.model.event.pdf

import com.quanoto.medikaynak.model.entity.PDFPageThumbnailEntity
import org.fs.architecture.mvi.common.Event

data class SelectPdfPageThumbnailEvent(
    val page: PDFPageThumbnailEntity,
) : Event
