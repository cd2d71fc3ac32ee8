/*
 * Same fields as PodcastCategoryModel: a SyncState, PodcastGroupEntity items sent to Model, and a
 * nullable cursor that defaults to null.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.PodcastGroupEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class PodcastGroupModel(
    override val state: SyncState,
    override val data: List<PodcastGroupEntity>,
    val cursor: String? = null
): Model<List<PodcastGroupEntity>>(state, data)
