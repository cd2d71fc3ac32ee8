/*
 * Product video intent that uses AbsProductVideoIntent's loading and fixes its state value at 1.
 */
package com.quanoto.medikaynak.model.intent.detail.product

import com.quanoto.medikaynak.common.repo.ProductRepository

class LoadProductVideoIntent(
    productId: Long,
    productRepository: ProductRepository
) : AbsProductVideoIntent(
    productId = productId,
    productRepository = productRepository
) {

    override val state: Int
        get() = 1
}
