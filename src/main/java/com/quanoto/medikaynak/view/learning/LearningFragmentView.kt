/*
 * Contract for a view that draws a LearningModel.
 */
package com.quanoto.medikaynak.view.learning

import com.quanoto.medikaynak.model.model.LearningModel
import org.fs.architecture.mvi.common.View

interface LearningFragmentView : View {
    fun render(model: LearningModel)
}
