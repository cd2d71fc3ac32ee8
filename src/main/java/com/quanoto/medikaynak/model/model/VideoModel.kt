/*
 * Pairs a sync state with a list of video entities and an optional cursor string.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.VideoEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * cursor defaults to null when no value is supplied.
 */
data class VideoModel(
    override val state: SyncState,
    override val data: List<VideoEntity>,
    val cursor: String? = null
) : Model<List<VideoEntity>>(state, data)
