/*
 * MVI Event carrying a Long article id, shaped the same way as RemoveArticleEvent.
 */
package com.quanoto.medikaynak.model.event.detail.article

import org.fs.architecture.mvi.common.Event

data class SaveArticleEvent(
    val articleId: Long
) : Event
