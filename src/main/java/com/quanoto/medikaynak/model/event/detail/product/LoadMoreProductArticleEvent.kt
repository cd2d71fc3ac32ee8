/*
 * Carries a product id and a cursor that must be non-null, unlike the nullable cursors of the
 * podcast events.
 */
package com.quanoto.medikaynak.model.event.detail.product

import org.fs.architecture.mvi.common.Event

class LoadMoreProductArticleEvent(val productId: Long, val cursor: String) : Event
