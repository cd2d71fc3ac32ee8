/*
 * Event wrapping an Android Bundle. Data class copy() reuses the same Bundle reference.
 */
package com.quanoto.medikaynak.model.event

import android.os.Bundle
import org.fs.architecture.mvi.common.Event

data class SelectLinkEvent(val bundle: Bundle) : Event
