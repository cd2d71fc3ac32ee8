/*
 * Subclasses AbsProductArticleIntent, passing the product id, cursor and repository through
 * unchanged and overriding only state to return 2.
 */
package com.quanoto.medikaynak.model.intent.detail.product

import com.quanoto.medikaynak.common.repo.ProductRepository

class LoadMoreProductArticleIntent(
    productId: Long,
    cursor: String,
    productRepository: ProductRepository
) : AbsProductArticleIntent(productId, cursor, productRepository) {

    override val state: Int get() {
        return 2
    }
}
