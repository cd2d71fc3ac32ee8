/*
 * Contract for a view that draws a TreatmentArticleModel each time one arrives.
 */
package com.quanoto.medikaynak.view.detail.treatment

import com.quanoto.medikaynak.model.model.TreatmentArticleModel

import org.fs.architecture.mvi.common.View

interface TreatmentArticleFragmentView : View {

    fun render(model: TreatmentArticleModel)
}
