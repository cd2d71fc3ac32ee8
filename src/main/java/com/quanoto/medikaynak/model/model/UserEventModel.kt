/*
 * Holds a UserEventEntity list and its SyncState for Model, along with a nullable cursor that
 * callers may leave out.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.UserEventEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class UserEventModel(
    override val state: SyncState,
    override val data: List<UserEventEntity>,
    val cursor: String? = null,
) : Model<List<UserEventEntity>>(state, data)
