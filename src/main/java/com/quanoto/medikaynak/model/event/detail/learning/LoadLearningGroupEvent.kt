/*
 * Plain class rather than a data class, so two instances with equal learningId stay unequal.
 */
package com.quanoto.medikaynak.model.event.detail.learning

import org.fs.architecture.mvi.common.Event

class LoadLearningGroupEvent(
        val learningId: Long
) : Event
