/*
 * Contract for a view that draws each CalculationToolsDetailModel passed to its render method.
 */
package com.quanoto.medikaynak.view.detail.calculation

import com.quanoto.medikaynak.model.model.CalculationToolsDetailModel
import org.fs.architecture.mvi.common.View

interface CalculationToolsDetailActivityView : View {
    fun render(model: CalculationToolsDetailModel)
}
