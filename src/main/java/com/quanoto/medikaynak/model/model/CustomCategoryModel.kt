/*
 * Has the same shape as ConsultModel: a CategoryEntity payload paired with a SyncState, but as its
 * own distinct model type.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.CategoryEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class CustomCategoryModel(
    override val state: SyncState,
    override val data: CategoryEntity
) : Model<CategoryEntity>(state, data)
