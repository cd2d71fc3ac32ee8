/*
 * Pairs a sync state with a Bitmap as the Model base's data.
 */
package com.quanoto.medikaynak.model.model

import android.graphics.Bitmap
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class PDFPageModel(
        override val state: SyncState,
        override val data: Bitmap
) : Model<Bitmap>(state, data)
