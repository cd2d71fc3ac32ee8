/*
 * MVI event wrapping a single Long video id, with value-based equality.
 */
package com.quanoto.medikaynak.model.event.detail.video

import org.fs.architecture.mvi.common.Event

data class SaveVideoEvent(val videoId: Long) : Event
