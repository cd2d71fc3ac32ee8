/*
 * Event wrapping an Android Bundle. The data class compares instances through Bundle.equals.
 */
package com.quanoto.medikaynak.model.event

import android.os.Bundle
import org.fs.architecture.mvi.common.Event

data class SelectLiteraturePaperEvent(val bundle: Bundle) : Event
