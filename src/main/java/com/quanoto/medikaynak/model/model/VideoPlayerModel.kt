/*
 * Pairs a sync state with a single video player entity, both passed through to the Model base.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.VideoPlayerEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class VideoPlayerModel(
    override val state: SyncState,
    override val data: VideoPlayerEntity
) : Model<VideoPlayerEntity>(state, data)
