/*
 * Pairs a sync state with a list of illness detail info entities, both passed to the base Model
 * constructor.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.IllnessDetailInfoEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class IllnessDetailInfoModel(
    override val state: SyncState,
    override val data: List<IllnessDetailInfoEntity>
) : Model<List<IllnessDetailInfoEntity>>(state, data)
