/*
 * Routes activity events for a video detail screen to intents. Resolving a link uses the resolve
 * repository. Loading details, checking whether the video is saved, saving it and removing it all
 * use the video repository, and each takes the video id from its event. The starting model is Idle
 * with VideoDetailResponse.EMPTY and saved set to false, so the screen has a response and an
 * unsaved flag before any load.
 */
package com.quanoto.medikaynak.vm.detail.video

import com.quanoto.medikaynak.common.repo.ResolveRepository
import com.quanoto.medikaynak.common.repo.VideoRepository
import com.quanoto.medikaynak.model.event.LoadResolveLinkEvent
import com.quanoto.medikaynak.model.event.detail.video.CheckIfVideoSavedEvent
import com.quanoto.medikaynak.model.event.detail.video.LoadVideoDetailEvent
import com.quanoto.medikaynak.model.event.detail.video.RemoveVideoEvent
import com.quanoto.medikaynak.model.event.detail.video.SaveVideoEvent
import com.quanoto.medikaynak.model.intent.LoadResolveVideoIntent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.video.CheckIfVideoSavedIntent
import com.quanoto.medikaynak.model.intent.detail.video.LoadVideoDetailIntent
import com.quanoto.medikaynak.model.intent.detail.video.RemoveVideoIntent
import com.quanoto.medikaynak.model.intent.detail.video.SaveVideoIntent
import com.quanoto.medikaynak.model.model.VideoDetailModel
import com.quanoto.medikaynak.net.model.response.VideoDetailResponse
import com.quanoto.medikaynak.view.detail.video.VideoDetailActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Both repositories are kept as fields because toIntent picks one per event, while the view only
 * goes to the base class.
 */
@ForActivity
class VideoDetailActivityViewModel @Inject constructor(
    private val videoRepository: VideoRepository,
    private val resolveRepository: ResolveRepository,
    view: VideoDetailActivityView
) : AbstractViewModel<VideoDetailModel, VideoDetailActivityView>(view) {

    // the third property keeps its default value
    override fun initState() = VideoDetailModel(Idle, VideoDetailResponse.EMPTY, saved = false)

    /**
     * Save and remove are separate events mapped to separate intents rather than a toggle, so the
     * sender decides which one applies. Any event not listed becomes a NothingIntent over
     * VideoDetailModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadResolveLinkEvent -> LoadResolveVideoIntent(event.payload, resolveRepository)
        is LoadVideoDetailEvent -> LoadVideoDetailIntent(event.videoId, videoRepository)
        is CheckIfVideoSavedEvent -> CheckIfVideoSavedIntent(event.videoId, videoRepository)
        is SaveVideoEvent -> SaveVideoIntent(event.videoId, videoRepository)
        is RemoveVideoEvent -> RemoveVideoIntent(event.videoId, videoRepository)
        else -> NothingIntent<VideoDetailModel>()
    }
}
