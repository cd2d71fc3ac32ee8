/*
 * Carries a list of MedipodEntity with its sync state, plus a cursor string that is null unless
 * given.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.MedipodEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class MedipodModel(
        override val state: SyncState,
        override val data: List<MedipodEntity>,
        val cursor: String? = null
) : Model<List<MedipodEntity>>(state, data)
