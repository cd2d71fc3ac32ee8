/*
 * Wraps a list of LearningGroupDetailEntity with its SyncState, handing both to the generic Model
 * base class.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class LearningGroupDetailInfoModel(
    override val state: SyncState,
    override val data: List<LearningGroupDetailEntity>
) : Model<List<LearningGroupDetailEntity>>(state, data)
