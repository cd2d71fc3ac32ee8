/*
 * Loads user articles starting from the given cursor, and reports loading as state 2.
 */
package com.quanoto.medikaynak.model.intent.user

import com.quanoto.medikaynak.common.repo.ArticleRepository

class LoadMoreUserArticleIntent(
    cursor: String?,
    articleRepository: ArticleRepository
) : AbsUserArticleIntent(cursor, articleRepository) {
    override val state: Int = 2
}
