/*
 * Singleton ProductRepository that forwards each of its six methods, arguments unchanged, to the
 * same-named EndpointProxy call and returns that Observable; the overrides inherit the interface's
 * null cursor defaults.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.request.ProductRequest

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProductRepositoryImp @Inject constructor(private val proxy: EndpointProxy) : ProductRepository {

    override fun product(payload: ProductRequest) = proxy.product(payload)

    override fun productArticle(productId: Long, cursor: String?) = proxy.productArticle(productId, cursor)

    override fun productVideo(productId: Long, cursor: String?) = proxy.productVideo(productId, cursor)

    override fun productKubKt(productId: Long) = proxy.productKubKt(productId)

    override fun productDocument(productId: Long) = proxy.productDocument(productId)

    override fun productAbout(productId: Long) = proxy.productAbout(productId)
}
