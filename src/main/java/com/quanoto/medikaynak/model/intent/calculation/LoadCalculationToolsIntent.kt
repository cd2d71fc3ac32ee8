/*
 * Issues the calculation tools request through the shared reducer stream, tagging the model's
 * Operation state with code 1.
 */
package com.quanoto.medikaynak.model.intent.calculation

import com.quanoto.medikaynak.common.repo.CalculationToolsRepository
import com.quanoto.medikaynak.net.model.request.CalculationToolsRequest

class LoadCalculationToolsIntent(
    payload: CalculationToolsRequest,
    calculationToolsRepository: CalculationToolsRepository,
) : AbsCalculationToolsIntent(
    payload = payload,
    calculationToolsRepository = calculationToolsRepository
) {
    override val state: Int = 1
}
