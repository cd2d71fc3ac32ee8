/*
 * Data class Event wrapping an Android Bundle, so its equality defers to the Bundle's own equals.
 */
package com.quanoto.medikaynak.model.event.treatment

import android.os.Bundle
import org.fs.architecture.mvi.common.Event

data class SelectTreamentEvent(val bundle: Bundle) : Event
