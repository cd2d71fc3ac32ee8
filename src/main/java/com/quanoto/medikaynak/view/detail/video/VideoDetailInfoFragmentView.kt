/*
 * Contract the info fragment implements so each VideoDetailInfoModel can be rendered.
 */
package com.quanoto.medikaynak.view.detail.video

import com.quanoto.medikaynak.model.model.VideoDetailInfoModel

import org.fs.architecture.mvi.common.View

interface VideoDetailInfoFragmentView : View {
    fun render(model: VideoDetailInfoModel)
}
