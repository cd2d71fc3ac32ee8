/*
 * Event carrying an ArticleRequest; as a data class, equality and hashCode follow that payload.
 */
package com.quanoto.medikaynak.model.event.article

import com.quanoto.medikaynak.net.model.request.ArticleRequest
import org.fs.architecture.mvi.common.Event

data class LoadArticleEvent(val payload: ArticleRequest) : Event
