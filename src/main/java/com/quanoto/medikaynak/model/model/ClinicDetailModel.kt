/*
 * Pairs a sync state with one String as the Model's data value.
 */
package com.quanoto.medikaynak.model.model

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ClinicDetailModel(
    override val state: SyncState,
    override val data: String
) : Model<String>(state = state, data = data)
