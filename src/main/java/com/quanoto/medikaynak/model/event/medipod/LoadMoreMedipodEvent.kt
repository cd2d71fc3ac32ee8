/*
 * Carries an optional String cursor, which defaults to null when none is supplied.
 */
package com.quanoto.medikaynak.model.event.medipod

import org.fs.architecture.mvi.common.Event

data class LoadMoreMedipodEvent(val cursor: String? = null) : Event
