/*
 * Pairs a sync state with a list of clinic work entities and passes both to the Model base class.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.ClinicWorkEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ClinicWorkModel(
    override val state: SyncState,
    override val data: List<ClinicWorkEntity>
) : Model<List<ClinicWorkEntity>>(state = state, data = data)
