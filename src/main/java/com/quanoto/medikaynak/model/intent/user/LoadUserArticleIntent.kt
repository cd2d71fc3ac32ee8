/*
 * Loads user articles with a null cursor, and reports loading as state 1.
 */
package com.quanoto.medikaynak.model.intent.user

import com.quanoto.medikaynak.common.repo.ArticleRepository

class LoadUserArticleIntent(articleRepository: ArticleRepository) :
    AbsUserArticleIntent(null, articleRepository) {
    override val state: Int = 1
}
