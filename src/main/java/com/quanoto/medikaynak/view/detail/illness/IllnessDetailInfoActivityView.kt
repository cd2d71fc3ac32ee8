/*
 * View contract the illness detail screen implements to draw each IllnessDetailInfoModel it
 * receives.
 */
package com.quanoto.medikaynak.view.detail.illness

import com.quanoto.medikaynak.model.model.IllnessDetailInfoModel

import org.fs.architecture.mvi.common.View

interface IllnessDetailInfoActivityView : View {
    fun render(model: IllnessDetailInfoModel)
}
