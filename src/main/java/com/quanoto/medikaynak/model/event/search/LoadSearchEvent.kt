/*
 * Wraps a SearchRequest, and as a plain class it gets no generated equals or copy.
 */
package com.quanoto.medikaynak.model.event.search

import com.quanoto.medikaynak.net.model.request.SearchRequest
import org.fs.architecture.mvi.common.Event

class LoadSearchEvent(
    val payload: SearchRequest
) : Event
