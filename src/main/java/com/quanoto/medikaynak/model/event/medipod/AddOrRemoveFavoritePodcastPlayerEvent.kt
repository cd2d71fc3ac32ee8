/*
 * Carries a PodcastEntity, and the event itself holds no flag saying whether to add or remove it.
 */
package com.quanoto.medikaynak.model.event.medipod

import com.quanoto.medikaynak.model.entity.PodcastEntity
import org.fs.architecture.mvi.common.Event

class AddOrRemoveFavoritePodcastPlayerEvent(val podcast: PodcastEntity) : Event
