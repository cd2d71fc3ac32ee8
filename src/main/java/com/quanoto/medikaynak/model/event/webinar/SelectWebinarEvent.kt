package com.quanoto.medikaynak.model.event.webinar

import android.os.Bundle
import org.fs.architecture.mvi.common.Event

/**
 * Carries the webinar bundle (number, password, form flag) that the join helper reads.
 */
data class SelectWebinarEvent(val bundle: Bundle) : Event
