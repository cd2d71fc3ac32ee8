/*
 * Extends the MVI View with a single render call that takes a VideoDetailModel.
 */
package com.quanoto.medikaynak.view.detail.video

import com.quanoto.medikaynak.model.model.VideoDetailModel

import org.fs.architecture.mvi.common.View

interface VideoDetailActivityView : View {
    fun render(model: VideoDetailModel)
}
