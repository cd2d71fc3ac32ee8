/*
 * MVI Event holding one CategoryEntity; being a plain class, its equality is by reference only.
 */
package com.quanoto.medikaynak.model.event.custom

import com.quanoto.medikaynak.model.entity.CategoryEntity
import org.fs.architecture.mvi.common.Event

class LoadCustomCategoryEvent(val category: CategoryEntity) : Event
