/*
 * Holds a list of treatment article entities with a sync state, overriding both as properties and
 * forwarding them to the Model constructor.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.TreatmentArticleEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class TreatmentArticleModel(
    override val state: SyncState,
    override val data: List<TreatmentArticleEntity>
) : Model<List<TreatmentArticleEntity>>(state, data)
