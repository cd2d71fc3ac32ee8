/*
 * Pairs a sync state with a list of events and a cursor that stays null unless one is given.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.EventEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class EventModel(
    override val state: SyncState,
    override val data: List<EventEntity>,
    val cursor: String? = null
) : Model<List<EventEntity>>(state, data)
