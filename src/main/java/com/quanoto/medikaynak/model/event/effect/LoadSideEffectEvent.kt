/*
 * Event that carries one CategoryEntity; two events are equal when their categories are equal.
 */
package com.quanoto.medikaynak.model.event.effect

import com.quanoto.medikaynak.model.entity.CategoryEntity
import org.fs.architecture.mvi.common.Event

data class LoadSideEffectEvent(val category: CategoryEntity) : Event
