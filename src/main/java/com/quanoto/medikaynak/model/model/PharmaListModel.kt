/*
 * Immutable MVI model that pairs a SyncState with a list of PharmaEntity items; as a data class it
 * gets value equality and copy().
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.PharmaEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class PharmaListModel(
    override val state: SyncState,
    override val data: List<PharmaEntity>
): Model<List<PharmaEntity>>(state, data)
