/*
 * Maps events from the user's event screen to intents for an activity-level MVI view model that
 * starts as Idle with an empty list. The load, load-more and remove events build intents sharing
 * the single injected EventRepository. Load-more passes on the event's cursor and remove passes on
 * its eventId. Every other event turns into a NothingIntent.
 */
package com.quanoto.medikaynak.vm.user

import com.quanoto.medikaynak.common.repo.EventRepository
import com.quanoto.medikaynak.model.event.user.LoadMoreUserEventEvent
import com.quanoto.medikaynak.model.event.user.LoadUserEventEvent
import com.quanoto.medikaynak.model.event.user.RemoveUserEventEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.user.LoadMoreUserEventIntent
import com.quanoto.medikaynak.model.intent.user.LoadUserEventIntent
import com.quanoto.medikaynak.model.intent.user.RemoveUserEventIntent
import com.quanoto.medikaynak.model.model.UserEventModel
import com.quanoto.medikaynak.view.user.UserEventActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class UserEventActivityViewModel @Inject constructor(private val eventRepository: EventRepository, view: UserEventActivityView): AbstractViewModel<UserEventModel, UserEventActivityView>(view) {
    override fun initState(): UserEventModel {
        return UserEventModel(Idle, listOf())
    }

    override fun toIntent(event: Event): Intent {
        // Branches match by type in order, and the smart cast exposes cursor or eventId on the
        // matched event. Any unlisted event falls to the else branch and gives NothingIntent.
        return when(event) {
            is LoadUserEventEvent -> LoadUserEventIntent(eventRepository)
            is LoadMoreUserEventEvent -> LoadMoreUserEventIntent(event.cursor, eventRepository)
            is RemoveUserEventEvent -> RemoveUserEventIntent(event.eventId, eventRepository)
            else -> NothingIntent<UserEventModel>()
        }
    }
}
