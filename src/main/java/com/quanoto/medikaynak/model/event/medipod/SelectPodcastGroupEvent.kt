/*
 * Wraps a Bundle in a data-class MVI event, and equality follows the Bundle reference.
 */
package com.quanoto.medikaynak.model.event.medipod

import android.os.Bundle
import org.fs.architecture.mvi.common.Event

data class SelectPodcastGroupEvent(val bundle: Bundle) : Event
