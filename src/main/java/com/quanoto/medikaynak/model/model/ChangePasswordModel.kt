/*
 * Pairs a sync state with a single Boolean as the Model's data.
 */
package com.quanoto.medikaynak.model.model

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ChangePasswordModel(
    override val state: SyncState,
    override val data: Boolean
): Model<Boolean>(state = state, data = data)
