/*
 * Carries one LearningGroupDetailResponse from the network layer with a SyncState, passing both
 * into the Model base.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.net.model.response.LearningGroupDetailResponse
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class LearningGroupDetailModel(
    override val state: SyncState,
    override val data: LearningGroupDetailResponse
) : Model<LearningGroupDetailResponse>(state, data)
