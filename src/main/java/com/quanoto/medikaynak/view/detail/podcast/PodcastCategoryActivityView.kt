/*
 * Contract for the podcast category screen: render a PodcastCategoryModel, and start a load when
 * one is needed.
 */
package com.quanoto.medikaynak.view.detail.podcast

import com.quanoto.medikaynak.model.model.PodcastCategoryModel
import org.fs.architecture.mvi.common.View

interface PodcastCategoryActivityView : View {

    fun render(model: PodcastCategoryModel)
    fun checkIfInitialLoadNeeded()
}
