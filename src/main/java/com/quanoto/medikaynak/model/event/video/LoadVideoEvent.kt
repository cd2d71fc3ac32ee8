/*
 * MVI event that wraps a VideoRequest payload, compared by value as a data class.
 */
package com.quanoto.medikaynak.model.event.video

import com.quanoto.medikaynak.net.model.request.VideoRequest
import org.fs.architecture.mvi.common.Event

data class LoadVideoEvent(val payload: VideoRequest) : Event
