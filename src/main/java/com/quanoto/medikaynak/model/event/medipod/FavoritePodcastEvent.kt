/*
 * Wraps a Bundle in a data-class MVI event, and Bundle equality is by reference.
 */
package com.quanoto.medikaynak.model.event.medipod

import android.os.Bundle
import org.fs.architecture.mvi.common.Event

data class FavoritePodcastEvent(val bundle: Bundle) : Event
