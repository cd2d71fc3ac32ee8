/*
 * Lets the treatment detail screen receive models to draw from its view model.
 */
package com.quanoto.medikaynak.view.detail.treatment

import com.quanoto.medikaynak.model.model.TreatmentDetailModel

import org.fs.architecture.mvi.common.View

interface TreatmentDetailActivityView : View {
    fun render(model: TreatmentDetailModel)
}
