/*
 * Event wrapping an Android Bundle. Its data class equality depends on the Bundle's equals.
 */
package com.quanoto.medikaynak.model.event

import android.os.Bundle
import org.fs.architecture.mvi.common.Event

data class SelectLearningGroupEvent(val bundle: Bundle) : Event
