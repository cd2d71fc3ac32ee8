/*
 * Event holding one Int tab value. Equal tab values make instances equal.
 */
package com.quanoto.medikaynak.model.event

import org.fs.architecture.mvi.common.Event

data class SelectContentTabEvent(val tab: Int) : Event
