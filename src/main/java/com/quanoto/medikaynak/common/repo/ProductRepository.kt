/*
 * Declares product lookups: a list search by ProductRequest, paged article and video lists whose
 * cursor defaults to null, and per-product KubKt, document and about lists; every method returns
 * an Observable emitting a Resource around a list.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.ArticleEntity
import com.quanoto.medikaynak.model.entity.ProductAboutEntity
import com.quanoto.medikaynak.model.entity.ProductDocumentEntity
import com.quanoto.medikaynak.model.entity.ProductEntity
import com.quanoto.medikaynak.model.entity.ProductKubKtEntity
import com.quanoto.medikaynak.model.entity.VideoEntity
import com.quanoto.medikaynak.net.model.request.ProductRequest
import com.quanoto.medikaynak.net.model.response.Resource

import io.reactivex.Observable

interface ProductRepository {

    fun product(payload: ProductRequest): Observable<Resource<List<ProductEntity>>>

    /**
     * Only the article and video lists take a cursor; omitting it passes null.
     */
    fun productArticle(productId: Long, cursor: String? = null): Observable<Resource<List<ArticleEntity>>>

    fun productVideo(productId: Long, cursor: String? = null): Observable<Resource<List<VideoEntity>>>

    fun productKubKt(productId: Long): Observable<Resource<List<ProductKubKtEntity>>>

    fun productDocument(productId: Long): Observable<Resource<List<ProductDocumentEntity>>>

    fun productAbout(productId: Long): Observable<Resource<List<ProductAboutEntity>>>
}
