/*
 * Pairs a sync state with a list of podcast entities and hands both to the shared Model base
 * class.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.PodcastEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class PodcastPlaylistModel(
    override val state: SyncState,
    override val data: List<PodcastEntity>,
) : Model<List<PodcastEntity>>(state, data)
