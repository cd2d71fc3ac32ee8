/*
 * Event that carries a String cursor; as a data class, events with equal cursors are equal.
 */
package com.quanoto.medikaynak.model.event.explore

import org.fs.architecture.mvi.common.Event

data class LoadMoreExploreEvent(val cursor: String) : Event
