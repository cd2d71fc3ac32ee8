/*
 * Declares a view that renders each CalculationToolsModel state it is given.
 */
package com.quanoto.medikaynak.view.calculation

import com.quanoto.medikaynak.model.model.CalculationToolsModel

import org.fs.architecture.mvi.common.View

interface CalculationToolsFragmentView : View {
    fun render(model: CalculationToolsModel)
}
