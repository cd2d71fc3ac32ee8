/*
 * Carries a nullable cursor and a category id, and as a data class it compares equal to any event
 * with the same values.
 */
package com.quanoto.medikaynak.model.event.detail.podcast

import org.fs.architecture.mvi.common.Event

data class LoadMorePodcastCategoryEvent(val cursor: String?, val categoryId: Long) : Event
