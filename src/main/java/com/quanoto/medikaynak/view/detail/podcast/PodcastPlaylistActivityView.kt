/*
 * Declares the render and initial-load contract a podcast playlist activity view must implement.
 */
package com.quanoto.medikaynak.view.detail.podcast

import com.quanoto.medikaynak.model.model.PodcastPlaylistModel

import org.fs.architecture.mvi.common.View

interface PodcastPlaylistActivityView : View {
    fun render(model: PodcastPlaylistModel)

    fun checkIfInitialLoadNeeded()
}
