/*
 * Event that wraps an Android Bundle; its data-class equality relies on the Bundle's own equals.
 */
package com.quanoto.medikaynak.model.event.digipath

import android.os.Bundle
import org.fs.architecture.mvi.common.Event

data class SelectDigiPathEvent(val bundle: Bundle) : Event
