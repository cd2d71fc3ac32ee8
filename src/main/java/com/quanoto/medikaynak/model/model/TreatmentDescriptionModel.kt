/*
 * Forwards a sync state and a list of treatment description entities to Model, and overrides both
 * as data class properties so that equality compares them.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.TreatmentDescriptionEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class TreatmentDescriptionModel(
    override val state: SyncState,
    override val data: List<TreatmentDescriptionEntity>
) : Model<List<TreatmentDescriptionEntity>>(state, data)
