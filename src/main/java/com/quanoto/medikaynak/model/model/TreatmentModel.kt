/*
 * Wraps a list of TreatmentEntity items with its SyncState and hands both to the generic Model
 * base class.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.TreatmentEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class TreatmentModel(
    override val state: SyncState,
    override val data: List<TreatmentEntity>,
) : Model<List<TreatmentEntity>>(state, data)
