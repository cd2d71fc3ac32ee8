/*
 * Holds a list of TagEntity items with their SyncState, plus a separate changeState flag kept
 * outside the base model's data.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.TagEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ContentPreferenceModel(
    override val state: SyncState,
    override val data: List<TagEntity>,
    val changeState: Boolean
) : Model<List<TagEntity>>(state, data)
