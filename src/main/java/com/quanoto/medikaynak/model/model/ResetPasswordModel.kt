/*
 * Carries a sync state and a single Boolean result, and hands both to the Model constructor.
 */
package com.quanoto.medikaynak.model.model

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ResetPasswordModel(
    override val state: SyncState,
    override val data: Boolean
) : Model<Boolean>(state, data)
