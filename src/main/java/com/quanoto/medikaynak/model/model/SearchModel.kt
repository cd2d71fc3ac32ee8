/*
 * Passes search entities and their sync state to Model; the nullable cursor is kept only here, but
 * it still counts in equals and copy.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.SearchEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class SearchModel(
    override val state: SyncState,
    override val data: List<SearchEntity>,
    val cursor: String?
) : Model<List<SearchEntity>>(state, data)
