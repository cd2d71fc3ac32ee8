/*
 * Holds an ArticleRequest like LoadArticleEvent, but is its own type, so handlers can match either
 * one.
 */
package com.quanoto.medikaynak.model.event.article

import com.quanoto.medikaynak.net.model.request.ArticleRequest
import org.fs.architecture.mvi.common.Event

data class LoadMoreArticleEvent(val payload: ArticleRequest) : Event
