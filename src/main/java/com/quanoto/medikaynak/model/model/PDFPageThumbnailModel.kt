/*
 * Holds a sync state and a list of page thumbnail entities; as a data class, copy can replace
 * either one.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.PDFPageThumbnailEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class PDFPageThumbnailModel(
        override val state: SyncState,
        override val data: List<PDFPageThumbnailEntity>
) : Model<List<PDFPageThumbnailEntity>>(state, data)
