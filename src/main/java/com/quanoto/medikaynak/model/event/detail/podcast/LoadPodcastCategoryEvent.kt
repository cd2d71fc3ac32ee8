/*
 * Carries one category id as an MVI event, and equality follows that id.
 */
package com.quanoto.medikaynak.model.event.detail.podcast

import org.fs.architecture.mvi.common.Event

data class LoadPodcastCategoryEvent(val categoryId: Long) : Event
