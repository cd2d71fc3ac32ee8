/*
 * Maps events from the user's video screen to intents for an activity-level MVI view model whose
 * state begins as Idle with an empty list. Load, load-more and remove events each create an intent
 * carrying the one injected VideoRepository. The load-more intent also gets the event's cursor,
 * and the remove intent gets its videoId. Anything else becomes a NothingIntent.
 */
package com.quanoto.medikaynak.vm.user

import com.quanoto.medikaynak.common.repo.VideoRepository
import com.quanoto.medikaynak.model.event.user.LoadMoreUserVideoEvent
import com.quanoto.medikaynak.model.event.user.LoadUserVideoEvent
import com.quanoto.medikaynak.model.event.user.RemoveUserVideoEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.user.LoadMoreUserVideoIntent
import com.quanoto.medikaynak.model.intent.user.LoadUserVideoIntent
import com.quanoto.medikaynak.model.intent.user.RemoveUserVideoIntent
import com.quanoto.medikaynak.model.model.UserVideoModel
import com.quanoto.medikaynak.view.user.UserVideoActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class UserVideoActivityViewModel @Inject constructor(private val videoRepository: VideoRepository, view: UserVideoActivityView): AbstractViewModel<UserVideoModel, UserVideoActivityView>(view) {
    override fun initState(): UserVideoModel {
        return UserVideoModel(Idle, listOf())
    }

    override fun toIntent(event: Event): Intent {
        // The type checks run from the top, and each smart cast gives direct access to cursor or
        // videoId, which are passed through unchanged. Unmatched events reach else and return
        // NothingIntent.
        return when(event) {
            is LoadUserVideoEvent -> LoadUserVideoIntent(videoRepository)
            is LoadMoreUserVideoEvent -> LoadMoreUserVideoIntent(event.cursor, videoRepository)
            is RemoveUserVideoEvent -> RemoveUserVideoIntent(event.videoId, videoRepository)
            else -> NothingIntent<UserVideoModel>()
        }
    }
}
