/*
 * Pairs a sync state with a list of illness detail entities, handing both to the base Model.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.IllnessDetailEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class IllnessDetailModel(
    override val state: SyncState,
    override val data: List<IllnessDetailEntity>
) : Model<List<IllnessDetailEntity>>(state, data)
