package com.quanoto.medikaynak.model.event.product

import android.os.Bundle
import org.fs.architecture.mvi.common.Event

/**
 * Carries the selected product under "bundle.args.product".
 */
data class SelectProductEvent(val bundle: Bundle) : Event
