/*
 * Immutable MVI model that pairs a SyncState with a plain String payload, both handed to the Model
 * base.
 */
package com.quanoto.medikaynak.model.model

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class PharmaDetailModel(
    override val state: SyncState,
    override val data: String
): Model<String>(state, data)
