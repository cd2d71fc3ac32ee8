/*
 * Wraps one DigiPathEntity with its SyncState, the single-item counterpart to the list that
 * DigiPathModel holds.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.DigiPathEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class DigiPathDetailModel(
    override val state: SyncState,
    override val data: DigiPathEntity
) : Model<DigiPathEntity>(state, data)
