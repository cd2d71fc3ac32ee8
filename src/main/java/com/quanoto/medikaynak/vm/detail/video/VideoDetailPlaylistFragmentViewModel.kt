/*
 * Feeds a playlist already held by its event into the fragment's state. The model starts as Idle
 * with an empty list, and LoadVideoDetailPlaylistEvent hands its playlist to the intent as it is.
 * No repository is injected.
 */
package com.quanoto.medikaynak.vm.detail.video

import com.quanoto.medikaynak.model.event.detail.video.LoadVideoDetailPlaylistEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.video.LoadVideoDetailPlaylistIntent
import com.quanoto.medikaynak.model.model.VideoDetailPlaylistModel
import com.quanoto.medikaynak.view.detail.video.VideoDetailPlaylistFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Only the view is injected, and it goes straight to the base class.
 */
@ForFragment
class VideoDetailPlaylistFragmentViewModel @Inject constructor(
    view: VideoDetailPlaylistFragmentView
) : AbstractViewModel<VideoDetailPlaylistModel, VideoDetailPlaylistFragmentView>(view) {

    override fun initState() = VideoDetailPlaylistModel(Idle, listOf())

    /**
     * Other events map to a NothingIntent over VideoDetailPlaylistModel, so the when always
     * returns an intent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadVideoDetailPlaylistEvent -> LoadVideoDetailPlaylistIntent(event.playlist)
        else -> NothingIntent<VideoDetailPlaylistModel>()
    }
}
