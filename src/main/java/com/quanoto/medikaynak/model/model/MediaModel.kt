/*
 * Wraps a list of MediaEntity with its SyncState, handing both to the generic Model base.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.MediaEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class MediaModel(
        override val state: SyncState,
        override val data: List<MediaEntity>
) : Model<List<MediaEntity>>(state, data)
