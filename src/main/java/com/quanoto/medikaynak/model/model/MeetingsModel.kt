/*
 * Holds a sync state and a list of meeting entities, passed unchanged to the Model base
 * constructor.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.MeetingEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class MeetingsModel(
        override val state: SyncState,
        override val data: List<MeetingEntity>
) : Model<List<MeetingEntity>>(state, data)
