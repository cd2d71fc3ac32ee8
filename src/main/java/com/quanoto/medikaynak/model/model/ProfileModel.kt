/*
 * Pairs a sync state with a list of profile entities and passes both up to the Model base
 * constructor.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.ProfileEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ProfileModel(
    override val state: SyncState,
    override val data: List<ProfileEntity>
) : Model<List<ProfileEntity>>(state, data)
