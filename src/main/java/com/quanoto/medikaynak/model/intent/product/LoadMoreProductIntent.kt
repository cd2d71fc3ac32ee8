/*
 * Subclasses AbsProductIntent with unchanged constructor arguments; unlike LoadProductIntent, its
 * state override returns 2.
 */
package com.quanoto.medikaynak.model.intent.product

import com.quanoto.medikaynak.common.repo.ProductRepository
import com.quanoto.medikaynak.net.model.request.ProductRequest

class LoadMoreProductIntent(payload: ProductRequest, productRepository: ProductRepository) :
    AbsProductIntent(payload, productRepository) {
    override val state: Int
        get() = 2
}
