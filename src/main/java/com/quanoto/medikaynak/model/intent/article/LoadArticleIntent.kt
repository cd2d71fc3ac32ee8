/*
 * Loads articles through the shared base intent, and its Operation state carries code 1, distinct
 * from the load-more intent's code 2.
 */
package com.quanoto.medikaynak.model.intent.article

import com.quanoto.medikaynak.common.repo.ArticleRepository
import com.quanoto.medikaynak.net.model.request.ArticleRequest

class LoadArticleIntent(payload: ArticleRequest,
                        articleRepository: ArticleRepository) : LoadAbsArticleIntent(payload, articleRepository) {
    override val state: Int
        get() = 1
}
