/*
 * Lets the fragment take treatment description models and draw them on screen.
 */
package com.quanoto.medikaynak.view.detail.treatment

import com.quanoto.medikaynak.model.model.TreatmentDescriptionModel
import org.fs.architecture.mvi.common.View

interface TreatmentDescriptionFragmentView : View {

    fun render(model: TreatmentDescriptionModel)
}
