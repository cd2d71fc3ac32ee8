/*
 * Contract for the podcast favorites screen: render a PodcastFavoriteModel, and start a load when
 * one is needed.
 */
package com.quanoto.medikaynak.view.detail.podcast

import com.quanoto.medikaynak.model.model.PodcastFavoriteModel
import org.fs.architecture.mvi.common.View

interface PodcastFavoriteActivityView : View {

    fun render(model: PodcastFavoriteModel)
    fun checkIfInitialLoadNeeded()
}
