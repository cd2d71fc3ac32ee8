/*
 * MVI Event wrapping a LearningGroupDetailEntity list; nothing here checks its size, so an empty
 * list is accepted.
 */
package com.quanoto.medikaynak.model.event.detail.learning

import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity

import org.fs.architecture.mvi.common.Event

data class LoadLearningGroupDetailPlaylistEvent(
        val data: List<LearningGroupDetailEntity>
) : Event
