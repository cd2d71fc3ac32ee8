/*
 * Same shape as PharmaDetailModel: a SyncState plus a String payload, both passed to Model.
 */
package com.quanoto.medikaynak.model.model

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class PharmaModel(
    override val state: SyncState,
    override val data: String
): Model<String>(state, data)
