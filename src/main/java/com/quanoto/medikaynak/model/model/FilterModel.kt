/*
 * Pairs a sync state with a list of tag entities, handing both to the base Model constructor.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.TagEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class FilterModel(
    override val state: SyncState,
    override val data: List<TagEntity>
) : Model<List<TagEntity>>(state, data)
