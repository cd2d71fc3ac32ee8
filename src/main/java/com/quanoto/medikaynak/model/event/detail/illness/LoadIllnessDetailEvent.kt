/*
 * MVI Event holding one illness id; value equality comes from the data class.
 */
package com.quanoto.medikaynak.model.event.detail.illness

import org.fs.architecture.mvi.common.Event

data class LoadIllnessDetailEvent(
        val illnessId: Long
) : Event
