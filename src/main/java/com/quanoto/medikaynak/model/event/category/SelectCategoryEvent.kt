package com.quanoto.medikaynak.model.event.category

import com.quanoto.medikaynak.model.entity.CategoryEntity
import org.fs.architecture.mvi.common.Event

/**
 * Event holding one CategoryEntity; equality and hashCode are delegated to that entity.
 */
data class SelectCategoryEvent(val category: CategoryEntity) : Event
