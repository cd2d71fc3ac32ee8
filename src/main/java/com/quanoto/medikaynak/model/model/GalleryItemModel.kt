/*
 * Pairs a sync state with one image entity, handing both to the base Model constructor.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.ImageEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class GalleryItemModel(
    override val state: SyncState,
    override val data: ImageEntity
) : Model<ImageEntity>(state, data)
