/*
 * MVI Event wrapping a single ImageEntity, with data-class equality, hashing and copy.
 */
package com.quanoto.medikaynak.model.event.detail.article

import com.quanoto.medikaynak.model.entity.ImageEntity
import org.fs.architecture.mvi.common.Event

data class LoadGalleryItemEvent(
    val entity: ImageEntity
) : Event
