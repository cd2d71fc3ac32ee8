/*
 * Carries a bare Int payload next to the SyncState, with no entity type involved.
 */
package com.quanoto.medikaynak.model.model

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ContentModel(
    override val state: SyncState,
    override val data: Int
) : Model<Int>(state, data)
