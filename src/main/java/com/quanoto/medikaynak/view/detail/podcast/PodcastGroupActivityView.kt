/*
 * Contract for the podcast group screen: render a PodcastGroupModel, and start a load when one is
 * needed.
 */
package com.quanoto.medikaynak.view.detail.podcast

import com.quanoto.medikaynak.model.model.PodcastGroupModel
import org.fs.architecture.mvi.common.View

interface PodcastGroupActivityView : View {

    fun render(model: PodcastGroupModel)
    fun checkIfInitialLoadNeeded()
}
