/*
 * Loads a product's articles by passing productId and repository to AbsProductArticleIntent, with
 * state fixed at 1.
 */
package com.quanoto.medikaynak.model.intent.detail.product

import com.quanoto.medikaynak.common.repo.ProductRepository

class LoadProductArticleIntent(
    productId: Long,
    productRepository: ProductRepository
) : AbsProductArticleIntent(productId, productRepository = productRepository) {

    override val state: Int
        get() = 1
}
