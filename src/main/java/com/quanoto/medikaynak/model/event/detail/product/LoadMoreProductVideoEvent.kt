/*
 * Carries a product id and a required non-null cursor, and instances are compared by identity.
 */
package com.quanoto.medikaynak.model.event.detail.product

import org.fs.architecture.mvi.common.Event

class LoadMoreProductVideoEvent(val productId: Long, val cursor: String) : Event
