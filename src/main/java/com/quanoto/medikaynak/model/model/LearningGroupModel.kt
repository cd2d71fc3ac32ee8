/*
 * Pairs a SyncState with a list of LearningGroupEntity and an optional LearningEntity that is not
 * passed to Model.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.LearningEntity
import com.quanoto.medikaynak.model.entity.LearningGroupEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class LearningGroupModel(
    override val state: SyncState,
    val learning: LearningEntity = LearningEntity.EMPTY,
    override val data: List<LearningGroupEntity>
) : Model<List<LearningGroupEntity>>(state, data)
