/*
 * This is the contract the fragment implements so that TreatmentIllnessModel values can be
 * rendered on screen.
 */
package com.quanoto.medikaynak.view.detail.treatment

import com.quanoto.medikaynak.model.model.TreatmentIllnessModel

import org.fs.architecture.mvi.common.View

interface TreatmentIllnessFragmentView : View {

    fun render(model: TreatmentIllnessModel)
}
