/*
 * MVI Event carrying one LearningGroupDetailEntity; its data-class equality depends on that
 * entity's own equals.
 */
package com.quanoto.medikaynak.model.event.detail.learning

import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity

import org.fs.architecture.mvi.common.Event

data class UpdateLearningGroupPlaylistEvent(
        val playlist: LearningGroupDetailEntity
) : Event
