/*
 * Holds a single product entity, not a list, together with the sync state passed to Model.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.ProductEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ProductDetailModel(
    override val state: SyncState,
    override val data: ProductEntity
) : Model<ProductEntity>(state, data)
