/*
 * Declares article reads and operations on the per-user article list, each returning an Observable
 * of a Resource.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.ArticleDetailEntity
import com.quanoto.medikaynak.model.entity.ArticleEntity
import com.quanoto.medikaynak.model.entity.UserArticleEntity
import com.quanoto.medikaynak.net.model.request.ArticleRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable

interface ArticleRepository {
    fun article(payload: ArticleRequest): Observable<Resource<List<ArticleEntity>>>
    fun articleDetail(articleId: Long): Observable<Resource<List<ArticleDetailEntity>>>
    /**
     * The cursor is optional and defaults to null when omitted.
     */
    fun userArticle(cursor: String? = null): Observable<Resource<List<UserArticleEntity>>>
    /**
     * Answers with a Boolean for a given articleId, unlike the add and remove calls, which return
     * a UserArticleEntity.
     */
    fun userArticleAdded(articleId: Long): Observable<Resource<Boolean>>
    fun addUserArticle(articleId: Long): Observable<Resource<UserArticleEntity>>
    fun removeUserArticle(articleId: Long): Observable<Resource<UserArticleEntity>>
}
