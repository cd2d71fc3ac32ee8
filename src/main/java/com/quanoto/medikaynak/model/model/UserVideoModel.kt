/*
 * Carries a UserVideoEntity list and its SyncState into Model. It keeps a nullable cursor, which
 * is null unless given, outside Model.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.UserVideoEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class UserVideoModel(
    override val state: SyncState,
    override val data: List<UserVideoEntity>,
    val cursor: String? = null,
) : Model<List<UserVideoEntity>>(state, data)
