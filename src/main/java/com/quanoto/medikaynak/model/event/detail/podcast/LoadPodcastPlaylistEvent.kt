/*
 * Carries a list of PodcastEntity items as an MVI event, and equality is by identity rather than
 * by list contents.
 */
package com.quanoto.medikaynak.model.event.detail.podcast

import com.quanoto.medikaynak.model.entity.PodcastEntity
import org.fs.architecture.mvi.common.Event

class LoadPodcastPlaylistEvent(val data: List<PodcastEntity>) : Event
