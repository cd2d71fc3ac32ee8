/*
 * Pairs a sync state with a list of app entities and passes both to the MVI Model base class.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.AppEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class AppModel(
    override val state: SyncState,
    override val data: List<AppEntity>,
) : Model<List<AppEntity>>(state = state, data = data)
