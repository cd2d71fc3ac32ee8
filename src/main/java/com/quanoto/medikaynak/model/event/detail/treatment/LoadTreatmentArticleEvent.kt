/*
 * MVI event that carries one Long treatment id, compared by value as a data class.
 */
package com.quanoto.medikaynak.model.event.detail.treatment

import org.fs.architecture.mvi.common.Event

data class LoadTreatmentArticleEvent(val treatmentId: Long) : Event
