/*
 * Wraps an Android Bundle in a data-class Event whose equality relies on Bundle's equals.
 */
package com.quanoto.medikaynak.model.event.detail.digipath

import android.os.Bundle
import org.fs.architecture.mvi.common.Event

data class SelectNoteEvent(val bundle: Bundle) : Event
