/*
 * MVI event carrying only a Long video id, with data class equality.
 */
package com.quanoto.medikaynak.model.event.detail.video

import org.fs.architecture.mvi.common.Event

data class LoadVideoDetailEvent(val videoId: Long) : Event
