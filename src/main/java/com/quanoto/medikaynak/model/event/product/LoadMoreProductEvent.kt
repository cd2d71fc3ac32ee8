/*
 * MVI event wrapping a ProductRequest; its separate type tells it apart from LoadProductEvent.
 */
package com.quanoto.medikaynak.model.event.product

import com.quanoto.medikaynak.net.model.request.ProductRequest
import org.fs.architecture.mvi.common.Event

data class LoadMoreProductEvent(val payload: ProductRequest) : Event
