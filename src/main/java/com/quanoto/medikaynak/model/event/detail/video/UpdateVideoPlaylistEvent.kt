/*
 * MVI event wrapping one VideoDetailEntity, not a list like the info and playlist events.
 */
package com.quanoto.medikaynak.model.event.detail.video

import com.quanoto.medikaynak.model.entity.VideoDetailEntity

import org.fs.architecture.mvi.common.Event

data class UpdateVideoPlaylistEvent(val video: VideoDetailEntity) : Event
