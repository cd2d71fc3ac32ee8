/*
 * Holds a list of LearningGroupDetailEntity plus a SyncState, the same shape as
 * LearningGroupDetailInfoModel but a separate type.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class LearningGroupDetailPlaylistModel(
        override val state: SyncState,
        override val data: List<LearningGroupDetailEntity>
) : Model<List<LearningGroupDetailEntity>>(state, data)
