/*
 * Holds one LiteratureEntity and its SyncState, and the extra request flag, false by default, is
 * not passed to Model.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.LiteratureEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class LiteratureModel(
        override val state: SyncState,
        override val data: LiteratureEntity,
        val request: Boolean = false
) : Model<LiteratureEntity>(state, data)
