/*
 * Subclasses AbsProductIntent with unchanged constructor arguments; its state override returns 1,
 * where LoadMoreProductIntent returns 2.
 */
package com.quanoto.medikaynak.model.intent.product

import com.quanoto.medikaynak.common.repo.ProductRepository
import com.quanoto.medikaynak.net.model.request.ProductRequest

class LoadProductIntent(payload: ProductRequest, productRepository: ProductRepository) :
    AbsProductIntent(payload, productRepository) {
    override val state: Int
        get() = 1
}
