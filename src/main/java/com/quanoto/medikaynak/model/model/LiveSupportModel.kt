/*
 * Holds one LiveSupportEntity and its SyncState, while request defaults to false and, unlike state
 * and data, is not handed to Model.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.LiveSupportEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class LiveSupportModel(
        override val state: SyncState,
        override val data: LiveSupportEntity,
        val request: Boolean = false
) : Model<LiveSupportEntity>(state, data)
