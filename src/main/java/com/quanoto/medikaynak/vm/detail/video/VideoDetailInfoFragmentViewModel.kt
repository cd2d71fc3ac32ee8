/*
 * Turns a fragment event carrying video info into an intent. The state starts as Idle with an
 * empty list, and LoadVideoDetailInfoEvent passes its info straight into the intent. No repository
 * is injected here; only the view is, and it goes to the base class.
 */
package com.quanoto.medikaynak.vm.detail.video

import com.quanoto.medikaynak.model.event.detail.video.LoadVideoDetailInfoEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.video.LoadVideoDetailInfoIntent
import com.quanoto.medikaynak.model.model.VideoDetailInfoModel
import com.quanoto.medikaynak.view.detail.video.VideoDetailInfoFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class VideoDetailInfoFragmentViewModel @Inject constructor(
    view: VideoDetailInfoFragmentView
) : AbstractViewModel<VideoDetailInfoModel, VideoDetailInfoFragmentView>(view) {

    override fun initState() = VideoDetailInfoModel(Idle, listOf())

    /**
     * Any other event yields a NothingIntent over VideoDetailInfoModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadVideoDetailInfoEvent -> LoadVideoDetailInfoIntent(event.info)
        else -> NothingIntent<VideoDetailInfoModel>()
    }
}
