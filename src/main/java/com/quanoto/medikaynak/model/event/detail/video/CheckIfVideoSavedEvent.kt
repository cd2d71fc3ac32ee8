/*
 * MVI event holding a single Long video id, compared by value.
 */
package com.quanoto.medikaynak.model.event.detail.video

import org.fs.architecture.mvi.common.Event

data class CheckIfVideoSavedEvent(val videoId: Long) : Event
