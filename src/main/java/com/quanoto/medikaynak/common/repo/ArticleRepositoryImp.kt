/*
 * Fulfils ArticleRepository as a singleton by forwarding every call to EndpointProxy with the same
 * arguments and returning its Observable directly.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.ArticleDetailEntity
import com.quanoto.medikaynak.model.entity.ArticleEntity
import com.quanoto.medikaynak.model.entity.UserArticleEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.request.ArticleRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ArticleRepositoryImp @Inject constructor(
    private val proxy: EndpointProxy
) : ArticleRepository {
    override fun article(payload: ArticleRequest): Observable<Resource<List<ArticleEntity>>> = proxy.article(payload)
    override fun articleDetail(articleId: Long): Observable<Resource<List<ArticleDetailEntity>>> = proxy.articleDetail(articleId)
    /**
     * The return types of these overrides are inferred from the proxy, so a proxy signature that
     * no longer matches the interface shows up as a compile error here. The null default for
     * cursor appears only on the interface, since Kotlin does not allow an override to restate
     * default values.
     */
    override fun userArticle(cursor: String?) = proxy.userArticle(cursor)
    override fun userArticleAdded(articleId: Long) = proxy.userArticleAdded(articleId)
    override fun addUserArticle(articleId: Long) = proxy.addUserArticle(articleId)
    override fun removeUserArticle(articleId: Long) = proxy.removeUserArticle(articleId)
}
