/*
 * Turns user events from the event detail screen into intents, each carrying an id or link payload
 * and the repository that serves it. Loading, checking, saving and removing an event go to
 * EventRepository, and a link-resolve event goes to ResolveRepository. Any other event yields a
 * NothingIntent. The starting model is idle, with an empty data list and saved set to false.
 */
package com.quanoto.medikaynak.vm.detail.event

import com.quanoto.medikaynak.common.repo.EventRepository
import com.quanoto.medikaynak.common.repo.ResolveRepository
import com.quanoto.medikaynak.model.event.LoadResolveLinkEvent
import com.quanoto.medikaynak.model.event.detail.event.CheckIfEventSavedEvent
import com.quanoto.medikaynak.model.event.detail.event.LoadEventDetailEvent
import com.quanoto.medikaynak.model.event.detail.event.RemoveEventEvent
import com.quanoto.medikaynak.model.event.detail.event.SaveEventEvent
import com.quanoto.medikaynak.model.intent.LoadResolveEventIntent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.event.CheckIfEventSavedIntent
import com.quanoto.medikaynak.model.intent.detail.event.LoadEventDetailIntent
import com.quanoto.medikaynak.model.intent.detail.event.RemoveEventIntent
import com.quanoto.medikaynak.model.intent.detail.event.SaveEventIntent
import com.quanoto.medikaynak.model.model.EventDetailModel
import com.quanoto.medikaynak.view.detail.event.EventDetailActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Scoped with ForActivity and built by injection from two repositories and the screen's view,
 * which is handed to the base class.
 */
@ForActivity
class EventDetailActivityViewModel @Inject
constructor(
        private val eventRepository: EventRepository,
        private val resolveRepository: ResolveRepository,
        view: EventDetailActivityView
) : AbstractViewModel<EventDetailModel, EventDetailActivityView> (view) {

    // Because saved starts false, the model reports the event as not saved until a check result
    // changes it.
    override fun initState(): EventDetailModel = EventDetailModel(state = Idle, data = emptyList(), saved = false)

    // Types are checked from top to bottom and the first match wins. An event that matches none of
    // them, such as one meant for another screen, gets a NothingIntent rather than an error.
    override fun toIntent(event: Event): Intent = when {
        event is LoadResolveLinkEvent -> LoadResolveEventIntent(event.payload, resolveRepository)
        event is LoadEventDetailEvent -> LoadEventDetailIntent(event.eventId, eventRepository)
        event is CheckIfEventSavedEvent -> CheckIfEventSavedIntent(event.eventId, eventRepository)
        event is RemoveEventEvent -> RemoveEventIntent(event.eventId, eventRepository)
        event is SaveEventEvent -> SaveEventIntent(event.eventId, eventRepository)
        else -> NothingIntent<EventDetailModel>()
    }

}
