/*
 * Pairs a sync state with a list of category entities and hands both to the Model base class.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.CategoryEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class CategoryModel(
    override val state: SyncState,
    override val data: List<CategoryEntity>
): Model<List<CategoryEntity>>(state = state, data = data)
