/*
 * Event that wraps one MediaEntity, exposed as the read-only media property.
 */
package com.quanoto.medikaynak.model.event.profile

import com.quanoto.medikaynak.model.entity.MediaEntity
import org.fs.architecture.mvi.common.Event

class SelectedMediaEvent(
    val media: MediaEntity
) : Event
