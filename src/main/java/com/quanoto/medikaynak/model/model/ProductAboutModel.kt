/*
 * Wraps product-about entities with their sync state; as a data class, it compares and copies by
 * value.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.ProductAboutEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ProductAboutModel(
    override val state: SyncState,
    override val data: List<ProductAboutEntity>,
) : Model<List<ProductAboutEntity>>(state, data)
