package com.quanoto.medikaynak.model.event.clinic

import android.os.Bundle
import org.fs.architecture.mvi.common.Event

/**
 * Event wrapping an Android Bundle as its sole payload; equality defers to the Bundle's equals.
 */
data class SelectClinicWorkEvent(val bundle: Bundle) : Event
