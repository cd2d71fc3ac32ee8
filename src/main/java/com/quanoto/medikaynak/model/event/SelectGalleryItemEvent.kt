package com.quanoto.medikaynak.model.event

import android.os.Bundle
import org.fs.architecture.mvi.common.Event

/**
 * Carries the gallery bundle of the tapped image row.
 */
data class SelectGalleryItemEvent(val bundle: Bundle) : Event
