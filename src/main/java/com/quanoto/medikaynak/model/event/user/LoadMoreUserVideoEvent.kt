/*
 * Data class Event carrying a nullable cursor string, so instances compare by that cursor value.
 */
package com.quanoto.medikaynak.model.event.user

import org.fs.architecture.mvi.common.Event

data class LoadMoreUserVideoEvent(val cursor: String?) : Event
