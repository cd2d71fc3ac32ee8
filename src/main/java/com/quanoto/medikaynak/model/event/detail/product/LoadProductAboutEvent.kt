/*
 * Carries only a product id, and because it is a plain class equality is by identity.
 */
package com.quanoto.medikaynak.model.event.detail.product

import org.fs.architecture.mvi.common.Event

class LoadProductAboutEvent(val productId: Long) : Event
