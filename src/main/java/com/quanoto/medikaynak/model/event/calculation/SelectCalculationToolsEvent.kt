/*
 * Event whose only payload is an Android Bundle; equality defers to the Bundle's equals.
 */
package com.quanoto.medikaynak.model.event.calculation

import android.os.Bundle
import org.fs.architecture.mvi.common.Event

data class SelectCalculationToolsEvent(val bundle: Bundle) : Event
