/*
 * Bundles a sync state with a list of event detail entities, an event and a saved flag.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.EventDetailEntity
import com.quanoto.medikaynak.model.entity.EventEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * Because saved has no default, skipping event requires passing saved by name.
 */
data class EventDetailModel(
    override val state: SyncState,
    override val data: List<EventDetailEntity>,
    val event: EventEntity = EventEntity.EMPTY,
    val saved: Boolean
) : Model<List<EventDetailEntity>>(state, data)
