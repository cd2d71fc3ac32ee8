/*
 * Carries a File with its sync state; the title defaults to String.EMPTY when the caller gives
 * none.
 */
package com.quanoto.medikaynak.model.model

import java.io.File
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState
import org.fs.architecture.mvi.util.EMPTY

data class PDFModel(
        override val state: SyncState,
        override val data: File,
        val title: String = String.EMPTY
) : Model<File>(state, data)
