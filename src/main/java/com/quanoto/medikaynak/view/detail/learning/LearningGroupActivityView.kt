/*
 * Contract for the learning group screen: a view that renders LearningGroupModel.
 */
package com.quanoto.medikaynak.view.detail.learning

import com.quanoto.medikaynak.model.model.LearningGroupModel

import org.fs.architecture.mvi.common.View

interface LearningGroupActivityView : View {
    fun render(model: LearningGroupModel)
}
