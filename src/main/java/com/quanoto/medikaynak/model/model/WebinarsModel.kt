/*
 * Pairs a sync state with a list of webinar entities, both passed through to the Model base.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.WebinarEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class WebinarsModel(
    override val state: SyncState,
    override val data: List<WebinarEntity>
) : Model<List<WebinarEntity>>(state, data)
