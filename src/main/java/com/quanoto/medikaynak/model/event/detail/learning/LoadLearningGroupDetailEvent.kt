/*
 * MVI Event pairing a learning id with a learning group id; both fields take part in equality.
 */
package com.quanoto.medikaynak.model.event.detail.learning

import org.fs.architecture.mvi.common.Event

data class LoadLearningGroupDetailEvent(
        val learningId: Long,
        val learningGroupId: Long
) : Event
