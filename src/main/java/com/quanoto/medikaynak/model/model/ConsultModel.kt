/*
 * Pairs a CategoryEntity payload with its SyncState, so both travel together as one immutable
 * model value.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.CategoryEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ConsultModel(
    override val state: SyncState,
    override val data: CategoryEntity
) : Model<CategoryEntity>(state, data)
