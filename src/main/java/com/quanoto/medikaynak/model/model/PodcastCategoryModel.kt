/*
 * Pairs a SyncState with PodcastGroupEntity items for Model; the extra cursor string is not passed
 * to Model and defaults to null.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.PodcastGroupEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class PodcastCategoryModel(
    override val state: SyncState,
    override val data: List<PodcastGroupEntity>,
    val cursor: String? = null
): Model<List<PodcastGroupEntity>>(state, data)
