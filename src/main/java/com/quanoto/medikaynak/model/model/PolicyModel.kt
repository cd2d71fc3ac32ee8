/*
 * Carries a plain string payload and its sync state through the Model base.
 */
package com.quanoto.medikaynak.model.model

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class PolicyModel(
    override val state: SyncState,
    override val data: String,
) : Model<String>(state, data)
