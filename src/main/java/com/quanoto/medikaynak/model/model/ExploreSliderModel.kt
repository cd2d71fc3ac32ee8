/*
 * Pairs a sync state with a single explore entity rather than a list, passing both to the base
 * Model constructor.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.ExploreEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ExploreSliderModel(
    override val state: SyncState,
    override val data: ExploreEntity
) : Model<ExploreEntity>(state, data)
