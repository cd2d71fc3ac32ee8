/*
 * Event wrapping an Android Bundle. Equality and hashing delegate to the wrapped Bundle.
 */
package com.quanoto.medikaynak.model.event

import android.os.Bundle
import org.fs.architecture.mvi.common.Event

data class SelectVideoEvent(val bundle: Bundle) : Event
