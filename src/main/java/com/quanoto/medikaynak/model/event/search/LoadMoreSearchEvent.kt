/*
 * Event that carries a SearchRequest payload, held in a read-only property.
 */
package com.quanoto.medikaynak.model.event.search

import com.quanoto.medikaynak.net.model.request.SearchRequest
import org.fs.architecture.mvi.common.Event

class LoadMoreSearchEvent(
    val payload: SearchRequest
) : Event
