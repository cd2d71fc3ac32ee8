/*
 * Pairs a sync state with a list of treatment illness entities and hands both to the Model base
 * constructor as overridden properties.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.TreatmentIllnessEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class TreatmentIllnessModel(
    override val state: SyncState,
    override val data: List<TreatmentIllnessEntity>
) : Model<List<TreatmentIllnessEntity>>(state, data)
