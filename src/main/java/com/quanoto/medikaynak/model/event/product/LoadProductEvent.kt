/*
 * MVI event wrapping a ProductRequest payload; data-class equality compares the payloads.
 */
package com.quanoto.medikaynak.model.event.product

import com.quanoto.medikaynak.net.model.request.ProductRequest
import org.fs.architecture.mvi.common.Event

data class LoadProductEvent(val payload: ProductRequest) : Event
