/*
 * Event wrapping an Android Bundle. Data class equality and hashCode come from the Bundle.
 */
package com.quanoto.medikaynak.model.event

import android.os.Bundle
import org.fs.architecture.mvi.common.Event

data class SelectEventEvent(val bundle: Bundle) : Event
