/*
 * MVI event that holds a single Long treatment id and nothing else.
 */
package com.quanoto.medikaynak.model.event.detail.treatment

import org.fs.architecture.mvi.common.Event

data class LoadTreatmentDescriptionEvent(val treatmentId: Long) : Event
