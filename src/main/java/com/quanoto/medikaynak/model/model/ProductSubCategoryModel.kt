/*
 * Pairs category entities and their sync state for Model with a required product entity.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.ProductCategoryEntity
import com.quanoto.medikaynak.model.entity.ProductEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * product has no default, so every instance must supply it.
 */
data class ProductSubCategoryModel(
    override val state: SyncState,
    override val data: List<ProductCategoryEntity>,
    val product: ProductEntity
) : Model<List<ProductCategoryEntity>>(state, data)
