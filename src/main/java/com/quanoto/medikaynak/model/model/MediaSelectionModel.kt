/*
 * Pairs a sync state with a user entity and hands both to the generic Model base as its data.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.UserEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class MediaSelectionModel(
        override val state: SyncState,
        override val data: UserEntity
) : Model<UserEntity>(state, data)
