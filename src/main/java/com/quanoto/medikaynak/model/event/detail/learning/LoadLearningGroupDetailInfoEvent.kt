/*
 * MVI Event carrying a list of LearningGroupDetailEntity items; data-class equality compares the
 * lists element by element.
 */
package com.quanoto.medikaynak.model.event.detail.learning

import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity

import org.fs.architecture.mvi.common.Event

data class LoadLearningGroupDetailInfoEvent(
        val data: List<LearningGroupDetailEntity>
) : Event
