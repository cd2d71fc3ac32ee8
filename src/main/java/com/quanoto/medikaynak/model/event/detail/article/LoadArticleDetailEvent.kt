/*
 * MVI Event carrying only a Long article id, with value equality and copy from data class.
 */
package com.quanoto.medikaynak.model.event.detail.article

import org.fs.architecture.mvi.common.Event

data class LoadArticleDetailEvent(
    val articleId: Long
) : Event
