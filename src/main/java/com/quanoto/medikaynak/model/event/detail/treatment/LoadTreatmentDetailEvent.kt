/*
 * MVI event carrying an Int tab id rather than a Long treatment id.
 */
package com.quanoto.medikaynak.model.event.detail.treatment

import org.fs.architecture.mvi.common.Event

data class LoadTreatmentDetailEvent(val tabId: Int) : Event
