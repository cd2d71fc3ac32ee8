/*
 * MVI event that carries one Long video id and nothing else.
 */
package com.quanoto.medikaynak.model.event.detail.video

import org.fs.architecture.mvi.common.Event

data class RemoveVideoEvent(val videoId: Long) : Event
