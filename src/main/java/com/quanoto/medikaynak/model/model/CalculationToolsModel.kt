/*
 * Holds a sync state, a list of calculation tool entities and a nullable cursor. The cursor has no
 * default, so every constructor call must supply it.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.CalculationToolsEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class CalculationToolsModel(
    override val state: SyncState,
    override val data: List<CalculationToolsEntity>,
    val cursor: String?
): Model<List<CalculationToolsEntity>>(state = state, data = data)
