/*
 * MVI event wrapping one Long treatment id, with value-based equality and copy.
 */
package com.quanoto.medikaynak.model.event.detail.treatment

import org.fs.architecture.mvi.common.Event

data class LoadTreatmentIllnessEvent(val treatmentId: Long) : Event
