/*
 * Supplies the player screen's view model, whose state starts as Idle with VideoPlayerEntity.EMPTY
 * and which is given no repository to load from.
 */
package com.quanoto.medikaynak.vm.video

import com.quanoto.medikaynak.model.entity.VideoPlayerEntity
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.model.VideoPlayerModel
import com.quanoto.medikaynak.view.video.VideoPlayerActivityView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class VideoPlayerActivityViewModel @Inject constructor(
        view: VideoPlayerActivityView
) : AbstractViewModel<VideoPlayerModel, VideoPlayerActivityView>(view) {

    override fun initState(): VideoPlayerModel {
        return VideoPlayerModel(Idle, VideoPlayerEntity.EMPTY)
    }

    /**
     * The event is ignored: every type maps to the same NothingIntent for VideoPlayerModel.
     */
    override fun toIntent(event: Event): Intent {
        return NothingIntent<VideoPlayerModel>()
    }
}
