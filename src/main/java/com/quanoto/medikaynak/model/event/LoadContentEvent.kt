/*
 * Event holding one Int id. As a data class, instances with equal ids compare equal.
 */
package com.quanoto.medikaynak.model.event

import org.fs.architecture.mvi.common.Event

data class LoadContentEvent(val id: Int) : Event
