/*
 * Pairs an Android Uri with a SyncState through the generic Model base.
 */
package com.quanoto.medikaynak.model.model

import android.net.Uri
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class LinkModel(
    override val state: SyncState,
    override val data: Uri
) : Model<Uri>(state, data)
