/*
 * Maps events from the article list fragment to intents, handing each load intent the event
 * payload together with the injected ArticleRepository. LoadArticleEvent and LoadMoreArticleEvent
 * map to two separate intent classes, so a first load and a follow-up load reach different
 * intents. Any other event becomes a NothingIntent.
 */
package com.quanoto.medikaynak.vm.article

import com.quanoto.medikaynak.common.repo.ArticleRepository
import com.quanoto.medikaynak.model.event.article.LoadArticleEvent
import com.quanoto.medikaynak.model.event.article.LoadMoreArticleEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.article.LoadArticleIntent
import com.quanoto.medikaynak.model.intent.article.LoadMoreArticleIntent
import com.quanoto.medikaynak.model.model.ArticleModel
import com.quanoto.medikaynak.view.article.ArticleFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class ArticleFragmentViewModel @Inject
constructor(private val articleRepository: ArticleRepository, view: ArticleFragmentView) : AbstractViewModel<ArticleModel, ArticleFragmentView>(view) {

    // Starts Idle with an empty article list.
    override fun initState(): ArticleModel {
        return ArticleModel(
            Idle,
            listOf()
        )
    }

    override fun toIntent(event: Event): Intent {
        return when (event) {

            is LoadArticleEvent -> {
                LoadArticleIntent(event.payload, articleRepository)
            }

            is LoadMoreArticleEvent -> {
                // Same inputs as LoadArticleIntent; only the intent type differs.
                LoadMoreArticleIntent(event.payload, articleRepository)
            }

            else -> NothingIntent<ArticleModel>()
        }


    }

}
