/*
 * Pairs a sync state with an Int as the Model data and carries a treatment entity beside it, which
 * Model never receives.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.TreatmentEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * Treatment has a default but comes before data, so callers that omit it must pass data by name.
 */
data class TreatmentDetailModel(
    override val state: SyncState,
    val treatment: TreatmentEntity = TreatmentEntity.EMPTY,
    override val data: Int
) : Model<Int>(state, data)
