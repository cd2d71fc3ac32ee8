/*
 * Event wrapping a CalculationToolsRequest; two events are equal exactly when their request
 * payloads are equal.
 */
package com.quanoto.medikaynak.model.event.calculation

import com.quanoto.medikaynak.net.model.request.CalculationToolsRequest
import org.fs.architecture.mvi.common.Event

data class LoadCalculationToolsEvent(val payload: CalculationToolsRequest) : Event
