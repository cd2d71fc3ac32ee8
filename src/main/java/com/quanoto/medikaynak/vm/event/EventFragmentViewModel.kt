/*
 * Maps events from the event-list fragment view to intents for a fragment-scoped MVI view model.
 * The injected EventRepository is passed, along with each event payload, to both the first-load
 * and load-more intents. The view model holds no other field.
 */
package com.quanoto.medikaynak.vm.event

import com.quanoto.medikaynak.common.repo.EventRepository
import com.quanoto.medikaynak.model.event.event.LoadEventEvent
import com.quanoto.medikaynak.model.event.event.LoadMoreEventEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.event.LoadEventIntent
import com.quanoto.medikaynak.model.intent.event.LoadMoreEventIntent
import com.quanoto.medikaynak.model.model.EventModel
import com.quanoto.medikaynak.view.event.EventFragmentView
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel
import javax.inject.Inject

@ForFragment
class EventFragmentViewModel @Inject constructor(private val eventRepository: EventRepository, view: EventFragmentView) :
    AbstractViewModel<EventModel, EventFragmentView>(view) {

    /**
     * Initial state is Idle with an empty list; unlike the DigiPath and Explore models, there is
     * no third argument.
     */
    override fun initState() = EventModel(Idle, listOf())

    override fun toIntent(event: Event): Intent {
        // Unmatched events become a NothingIntent typed to EventModel.
        return when (event) {
            is LoadEventEvent -> LoadEventIntent(event.payload, eventRepository)
            is LoadMoreEventEvent -> LoadMoreEventIntent(event.payload, eventRepository)
            else -> NothingIntent<EventModel>()
        }
    }

}
