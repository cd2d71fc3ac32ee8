/*
 * Declares the view contract VideoPlayerActivity implements; render receives each VideoPlayerModel
 * update.
 */
package com.quanoto.medikaynak.view.video

import com.quanoto.medikaynak.model.model.VideoPlayerModel

import org.fs.architecture.mvi.common.View

interface VideoPlayerActivityView : View {

    fun render(model: VideoPlayerModel)
}
