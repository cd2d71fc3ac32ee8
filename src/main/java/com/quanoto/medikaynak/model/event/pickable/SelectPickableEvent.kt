/*
 * MVI event carrying one selected pickable item; equality compares that item.
 */
package com.quanoto.medikaynak.model.event.pickable

import com.quanoto.medikaynak.model.entity.Pickable
import org.fs.architecture.mvi.common.Event

data class SelectPickableEvent(val pickable: Pickable) : Event
