/*
 * Declares the article list view contract. It exposes streams of initial-load and load-more events
 * for a subscriber and renders each ArticleModel it receives.
 */
package com.quanoto.medikaynak.view.article

import com.quanoto.medikaynak.model.event.article.LoadArticleEvent
import com.quanoto.medikaynak.model.event.article.LoadMoreArticleEvent
import com.quanoto.medikaynak.model.model.ArticleModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface ArticleFragmentView : View {
    fun bindLoadMoreArticleEvent(): Observable<LoadMoreArticleEvent>
    fun bindLoadArticleEvent(): Observable<LoadArticleEvent>
    fun render(model: ArticleModel)
}
