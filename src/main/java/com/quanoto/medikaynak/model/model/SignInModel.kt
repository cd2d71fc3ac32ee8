/*
 * Pairs a sync state with one UserEntity and passes both into the Model base class.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.UserEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class SignInModel(
    override val state: SyncState,
    override val data: UserEntity
) : Model<UserEntity>(state, data)
