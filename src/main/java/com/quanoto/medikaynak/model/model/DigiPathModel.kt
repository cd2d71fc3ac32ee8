/*
 * Holds a list of DigiPathEntity items with their SyncState, plus a nullable cursor string kept
 * beside the list rather than in the data.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.DigiPathEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class DigiPathModel(
    override val state: SyncState,
    override val data: List<DigiPathEntity>,
    val cursor: String?
) : Model<List<DigiPathEntity>>(state, data)
