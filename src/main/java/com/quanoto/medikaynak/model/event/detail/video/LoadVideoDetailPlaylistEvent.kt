package com.quanoto.medikaynak.model.event.detail.video

import com.quanoto.medikaynak.model.entity.VideoDetailEntity

import org.fs.architecture.mvi.common.Event

/**
 * Equality compares the playlist entries in order, using each entity's equals.
 */
data class LoadVideoDetailPlaylistEvent(val playlist: List<VideoDetailEntity>) : Event
