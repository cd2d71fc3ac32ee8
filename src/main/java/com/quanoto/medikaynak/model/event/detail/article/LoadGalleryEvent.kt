/*
 * MVI Event pairing an ImageEntity list with an Int position; nothing here checks the position
 * against the list's size.
 */
package com.quanoto.medikaynak.model.event.detail.article

import com.quanoto.medikaynak.model.entity.ImageEntity
import org.fs.architecture.mvi.common.Event

data class LoadGalleryEvent(
    val data: List<ImageEntity>,
    val position: Int
) : Event
