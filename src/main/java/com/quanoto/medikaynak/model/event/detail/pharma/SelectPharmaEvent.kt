package com.quanoto.medikaynak.model.event.detail.pharma

import android.os.Bundle
import org.fs.architecture.mvi.common.Event

/**
 * Carries the pharma detail bundle for the detail page.
 */
data class SelectPharmaEvent(val bundle: Bundle) : Event
