/*
 * Pairs a sync state with the list of setting entities and forwards both to the Model base
 * constructor.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.SettingEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class SettingModel(
    override val state: SyncState,
    override val data: List<SettingEntity>
) : Model<List<SettingEntity>>(state, data)
