/*
 * Pairs a sync state with a list of video detail entities, passing both to the Model base
 * constructor.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.VideoDetailEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class VideoDetailPlaylistModel(
    override val state: SyncState,
    override val data: List<VideoDetailEntity>
) : Model<List<VideoDetailEntity>>(state, data)
