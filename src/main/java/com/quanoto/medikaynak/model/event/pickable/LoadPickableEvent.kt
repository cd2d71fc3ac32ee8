/*
 * MVI event carrying a list of pickable items; data-class equality compares whole lists.
 */
package com.quanoto.medikaynak.model.event.pickable

import com.quanoto.medikaynak.model.entity.Pickable
import org.fs.architecture.mvi.common.Event

data class LoadPickableEvent(val data: List<Pickable>) : Event
