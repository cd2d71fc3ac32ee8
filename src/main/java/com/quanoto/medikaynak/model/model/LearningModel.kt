/*
 * Wraps a list of LearningEntity and its SyncState, forwarding both to the generic Model base
 * class.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.LearningEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class LearningModel(
        override val state: SyncState,
        override val data: List<LearningEntity>
) : Model<List<LearningEntity>>(state, data)
