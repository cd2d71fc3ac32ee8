/*
 * Holds a sync state with a single calculation tool entity, not a list, as the Model's data.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.CalculationToolsEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class CalculationToolsDetailModel(
    override val state: SyncState,
    override val data: CalculationToolsEntity
): Model<CalculationToolsEntity>(state = state, data = data)
