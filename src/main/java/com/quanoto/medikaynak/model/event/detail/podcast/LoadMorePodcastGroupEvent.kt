/*
 * Holds only a nullable cursor, and two events with equal cursors, including both null, are equal.
 */
package com.quanoto.medikaynak.model.event.detail.podcast

import org.fs.architecture.mvi.common.Event

data class LoadMorePodcastGroupEvent(val cursor: String?) : Event
