/*
 * Runs the same calculation tools reducer stream as the base class, with Operation state code 2 to
 * set it apart from the code 1 intent.
 */
package com.quanoto.medikaynak.model.intent.calculation

import com.quanoto.medikaynak.common.repo.CalculationToolsRepository
import com.quanoto.medikaynak.net.model.request.CalculationToolsRequest

class LoadMoreCalculationToolsIntent(
    payload: CalculationToolsRequest,
    calculationToolsRepository: CalculationToolsRepository,
) : AbsCalculationToolsIntent(
    payload = payload,
    calculationToolsRepository = calculationToolsRepository
) {
    override val state: Int = 2
}
