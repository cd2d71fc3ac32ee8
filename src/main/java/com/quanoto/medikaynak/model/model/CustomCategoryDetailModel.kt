/*
 * Carries a single String payload with its SyncState as an MVI model value.
 */
package com.quanoto.medikaynak.model.model

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class CustomCategoryDetailModel(
    override val state: SyncState,
    override val data: String
) : Model<String>(state, data)
