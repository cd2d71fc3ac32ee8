/*
 * Contract for the playlist fragment: render is called with each LearningGroupDetailPlaylistModel
 * from the view model's storage subscription.
 */
package com.quanoto.medikaynak.view.detail.learning

import com.quanoto.medikaynak.model.model.LearningGroupDetailPlaylistModel

import org.fs.architecture.mvi.common.View

/**
 * Learning detail playlist fragment view class.
 */
interface LearningGroupDetailPlaylistFragmentView : View {
    fun render(model: LearningGroupDetailPlaylistModel)
}
