/*
 * Carries a CalculationToolsRequest, same payload as LoadCalculationToolsEvent, but as a distinct
 * type that handlers can match separately.
 */
package com.quanoto.medikaynak.model.event.calculation

import com.quanoto.medikaynak.net.model.request.CalculationToolsRequest
import org.fs.architecture.mvi.common.Event

data class LoadMoreCalculationToolsEvent(val payload: CalculationToolsRequest) : Event
