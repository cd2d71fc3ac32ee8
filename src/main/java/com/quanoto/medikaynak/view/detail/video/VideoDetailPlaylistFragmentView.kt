/*
 * Contract the playlist fragment implements for rendering each VideoDetailPlaylistModel it is
 * given.
 */
package com.quanoto.medikaynak.view.detail.video

import com.quanoto.medikaynak.model.model.VideoDetailPlaylistModel

import org.fs.architecture.mvi.common.View

interface VideoDetailPlaylistFragmentView : View {
    fun render(model: VideoDetailPlaylistModel)
}
