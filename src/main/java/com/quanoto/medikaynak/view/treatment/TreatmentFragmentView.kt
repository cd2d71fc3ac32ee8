/*
 * Declares the view contract for a screen rendering a TreatmentModel.
 */
package com.quanoto.medikaynak.view.treatment

import com.quanoto.medikaynak.model.model.TreatmentModel

import org.fs.architecture.mvi.common.View

interface TreatmentFragmentView : View {
  
  fun render(model: TreatmentModel)
}
