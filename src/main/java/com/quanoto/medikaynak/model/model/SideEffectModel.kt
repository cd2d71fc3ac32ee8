/*
 * Carries one CategoryEntity, not a list, together with its sync state, and forwards both to the
 * Model constructor.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.CategoryEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class SideEffectModel(
    override val state: SyncState,
    override val data: CategoryEntity
) : Model<CategoryEntity>(state, data)
