package com.quanoto.medikaynak.model.event.medipod

import android.os.Bundle
import org.fs.architecture.mvi.common.Event

/**
 * Carries the "show more" bundle of a medipod section.
 */
data class SelectLoadMoreMedipodEvent(val bundle: Bundle) : Event
