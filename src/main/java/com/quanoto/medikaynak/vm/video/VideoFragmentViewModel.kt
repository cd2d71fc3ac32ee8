/*
 * Turns video-screen events into intents for the base AbstractViewModel, starting from an Idle
 * VideoModel with an empty list. Both the load and the load-more event pass their payload and the
 * shared VideoRepository into their intents, so that repository is the only data source this view
 * model hands out.
 */
package com.quanoto.medikaynak.vm.video

import com.quanoto.medikaynak.common.repo.VideoRepository
import com.quanoto.medikaynak.model.event.video.LoadMoreVideoEvent
import com.quanoto.medikaynak.model.event.video.LoadVideoEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.video.LoadMoreVideoIntent
import com.quanoto.medikaynak.model.intent.video.LoadVideoIntent
import com.quanoto.medikaynak.model.model.VideoModel
import com.quanoto.medikaynak.view.video.VideoFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class VideoFragmentViewModel @Inject constructor(
        private val videoRepository: VideoRepository,
        view: VideoFragmentView
) : AbstractViewModel<VideoModel, VideoFragmentView>(view) {

    override fun initState(): VideoModel {
        return VideoModel(Idle, emptyList())
    }

    /**
     * Events are matched by runtime type. Any other event class yields a NothingIntent typed to
     * VideoModel instead of an error.
     */
    override fun toIntent(event: Event): Intent {
        return when (event) {
            is LoadVideoEvent -> LoadVideoIntent(event.payload, videoRepository)
            is LoadMoreVideoEvent -> LoadMoreVideoIntent(event.payload, videoRepository)
            else -> NothingIntent<VideoModel>()
        }
    }
}
