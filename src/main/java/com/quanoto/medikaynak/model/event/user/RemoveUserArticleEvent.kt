package com.quanoto.medikaynak.model.event.user

import org.fs.architecture.mvi.common.Event

/**
 * Data class Event carrying a Long articleId, so instances with the same id are equal.
 */
data class RemoveUserArticleEvent(val articleId: Long) : Event
