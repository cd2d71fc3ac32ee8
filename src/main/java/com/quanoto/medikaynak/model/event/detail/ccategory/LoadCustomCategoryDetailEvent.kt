/*
 * Holds a CustomCategoryDetailEntity as an Event; as a plain class, two instances compare by
 * identity.
 */
package com.quanoto.medikaynak.model.event.detail.ccategory

import com.quanoto.medikaynak.model.entity.CustomCategoryDetailEntity
import org.fs.architecture.mvi.common.Event

class LoadCustomCategoryDetailEvent(
    val entity: CustomCategoryDetailEntity
) : Event
