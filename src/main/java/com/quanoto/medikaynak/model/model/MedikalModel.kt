/*
 * Wraps a MedikalEntity with its sync state; the extra request flag defaults to false and stays
 * outside the Model base.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.MedikalEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class MedikalModel(
        override val state: SyncState,
        override val data: MedikalEntity,
        val request: Boolean = false
) : Model<MedikalEntity>(state, data)
