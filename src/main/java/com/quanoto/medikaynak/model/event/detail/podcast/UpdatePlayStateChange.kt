/*
 * Carries one PodcastEntity as an MVI event, and because it is not a data class it has no value
 * equality.
 */
package com.quanoto.medikaynak.model.event.detail.podcast

import com.quanoto.medikaynak.model.entity.PodcastEntity
import org.fs.architecture.mvi.common.Event

class UpdatePlayStateChange(val podcast: PodcastEntity) : Event
