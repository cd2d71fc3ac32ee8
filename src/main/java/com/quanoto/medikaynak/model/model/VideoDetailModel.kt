/*
 * Holds a sync state, a video detail response, a video entity and a saved flag, handing state and
 * data to the Model base.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.VideoEntity
import com.quanoto.medikaynak.net.model.response.VideoDetailResponse
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * video falls back to VideoEntity.EMPTY when omitted, but saved has no default and must always be
 * passed; equals and copy() cover all four properties.
 */
data class VideoDetailModel(
    override val state: SyncState,
    override val data: VideoDetailResponse,
    val video: VideoEntity = VideoEntity.EMPTY,
    val saved: Boolean
) : Model<VideoDetailResponse>(state, data)
