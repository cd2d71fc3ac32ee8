/*
 * Wraps a list of VideoDetailEntity items with their SyncState and forwards both to Model, with no
 * cursor field.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.VideoDetailEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class VideoDetailInfoModel(override val state: SyncState, override val data: List<VideoDetailEntity>) : Model<List<VideoDetailEntity>>(state, data)
