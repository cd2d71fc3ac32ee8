/*
 * MVI event wrapping an Android Bundle, whose contents stay mutable after the event is built.
 */
package com.quanoto.medikaynak.model.event.detail.treatment

import android.os.Bundle

import org.fs.architecture.mvi.common.Event

data class SelectIllnessEvent(val bundle: Bundle) : Event
