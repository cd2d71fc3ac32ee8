/*
 * Immutable MVI model that carries a SyncState and a list of Pickable items, both forwarded to the
 * Model constructor.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.Pickable
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class PickableModel(
    override val state: SyncState,
    override val data: List<Pickable>
): Model<List<Pickable>>(state, data)
