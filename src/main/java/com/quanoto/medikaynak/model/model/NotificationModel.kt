/*
 * Pairs a sync state with a plain string payload for the Model base.
 */
package com.quanoto.medikaynak.model.model

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class NotificationModel(
        override val state: SyncState,
        override val data: String
) : Model<String>(state, data)
