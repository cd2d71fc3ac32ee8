/*
 * Contract for the info fragment: render receives each LearningGroupDetailInfoModel from its
 * storage subscription.
 */
package com.quanoto.medikaynak.view.detail.learning

import com.quanoto.medikaynak.model.model.LearningGroupDetailInfoModel

import org.fs.architecture.mvi.common.View

interface LearningGroupDetailInfoFragmentView : View {
    fun render(model: LearningGroupDetailInfoModel)
}
