/*
 * Pairs a sync state with a list of image entities and an integer position.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.ImageEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * Nothing here checks position against the size of data.
 */
data class GalleryModel(
    override val state: SyncState,
    override val data: List<ImageEntity>,
    val position: Int
) : Model<List<ImageEntity>>(state, data)
