/*
 * MVI event carrying a list of VideoDetailEntity values; equality compares the lists element by
 * element.
 */
package com.quanoto.medikaynak.model.event.detail.video

import com.quanoto.medikaynak.model.entity.VideoDetailEntity

import org.fs.architecture.mvi.common.Event

/**
 * MVI event holding a VideoDetailEntity list, compared element by element like the info event.
 */
data class LoadVideoDetailInfoEvent(val info: List<VideoDetailEntity>) : Event
