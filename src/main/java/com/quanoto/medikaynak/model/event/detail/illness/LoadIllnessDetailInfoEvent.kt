/*
 * MVI Event holding one illness detail id, compared by value as a data class.
 */
package com.quanoto.medikaynak.model.event.detail.illness

import org.fs.architecture.mvi.common.Event

data class LoadIllnessDetailInfoEvent(
        val illnessDetailId: Long
) : Event
