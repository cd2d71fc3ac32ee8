/*
 * Pairs a SyncState with PodcastEntity items for Model, with an optional cursor string that stays
 * null unless a caller supplies one.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.PodcastEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class PodcastFavoriteModel(
    override val state: SyncState,
    override val data: List<PodcastEntity>,
    val cursor: String? = null
): Model<List<PodcastEntity>>(state, data)
