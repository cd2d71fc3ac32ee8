/*
 * Contract for the learning group detail screen: a view that renders LearningGroupDetailModel.
 */
package com.quanoto.medikaynak.view.detail.learning

import com.quanoto.medikaynak.model.model.LearningGroupDetailModel

import org.fs.architecture.mvi.common.View

interface LearningGroupDetailActivityView : View {
    fun render(model: LearningGroupDetailModel)
}
