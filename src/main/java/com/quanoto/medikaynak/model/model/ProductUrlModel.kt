/*
 * Carries a single string payload and its sync state through the Model base class.
 */
package com.quanoto.medikaynak.model.model

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ProductUrlModel(
    override val state: SyncState,
    override val data: String
) : Model<String>(state, data)
