/*
 * Screen contract through which an IllnessDetailModel is pushed to the illness detail view.
 */
package com.quanoto.medikaynak.view.detail.illness

import com.quanoto.medikaynak.model.model.IllnessDetailModel

import org.fs.architecture.mvi.common.View

interface IllnessDetailActivityView : View {

    fun render(model: IllnessDetailModel)
}
