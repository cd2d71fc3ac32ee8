/*
 * Holds product entities and their sync state for Model, plus a nullable cursor string that is
 * null when omitted.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.ProductEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ProductModel(
    override val state: SyncState,
    override val data: List<ProductEntity>,
    val cursor: String? = null
) : Model<List<ProductEntity>>(state, data)
