/*
 * Data class Event holding a nullable cursor, and the cursor is a required constructor argument.
 */
package com.quanoto.medikaynak.model.event.user

import org.fs.architecture.mvi.common.Event

data class LoadMoreUserEventEvent(val cursor: String?) : Event
