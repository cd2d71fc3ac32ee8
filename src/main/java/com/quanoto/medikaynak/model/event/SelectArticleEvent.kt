/*
 * Event wrapping an Android Bundle. Data class equality delegates to the Bundle's equals.
 */
package com.quanoto.medikaynak.model.event

import android.os.Bundle
import org.fs.architecture.mvi.common.Event

data class SelectArticleEvent(val bundle: Bundle) : Event
