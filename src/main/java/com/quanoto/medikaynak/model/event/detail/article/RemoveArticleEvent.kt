/*
 * MVI Event whose only field is a Long article id, so equal ids mean equal events.
 */
package com.quanoto.medikaynak.model.event.detail.article

import org.fs.architecture.mvi.common.Event

data class RemoveArticleEvent(
    val articleId: Long
) : Event
