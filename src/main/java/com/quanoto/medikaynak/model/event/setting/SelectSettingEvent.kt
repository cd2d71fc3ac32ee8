/*
 * Data class that holds an Int stringRes, so two events with equal values compare equal.
 */
package com.quanoto.medikaynak.model.event.setting

import org.fs.architecture.mvi.common.Event

data class SelectSettingEvent(
    val stringRes: Int
) : Event
