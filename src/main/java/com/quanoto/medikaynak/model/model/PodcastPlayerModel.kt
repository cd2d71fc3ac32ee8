/*
 * Pairs a SyncState with a list of PodcastEntity items for the Model base, with no cursor field
 * beside them.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.PodcastEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class PodcastPlayerModel(
    override val state: SyncState,
    override val data: List<PodcastEntity>
): Model<List<PodcastEntity>>(state, data)
