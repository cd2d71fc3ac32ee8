/*
 * Pairs a sync state with a list of explore entities and a nullable cursor.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.ExploreEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * The cursor has no default, so it must always be given, even as null.
 */
data class ExploreModel(
    override val state: SyncState,
    override val data: List<ExploreEntity>,
    val cursor: String?
) : Model<List<ExploreEntity>>(state, data)
