/*
 * Maps webinar-list events to intents for AbstractViewModel, starting from an Idle WebinarsModel
 * with an empty list. The injected MeetingRepository is the only dependency passed on, and only
 * the load intent receives it.
 */
package com.quanoto.medikaynak.vm.webinar

import com.quanoto.medikaynak.common.repo.MeetingRepository
import com.quanoto.medikaynak.model.event.webinar.LoadWebinarsEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.webinar.LoadWebinarsIntent
import com.quanoto.medikaynak.model.model.WebinarsModel
import com.quanoto.medikaynak.view.webinar.WebinarsFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class WebinarsFragmentViewModel @Inject constructor(
    view: WebinarsFragmentView,
    private val meetingRepository: MeetingRepository
) : AbstractViewModel<WebinarsModel, WebinarsFragmentView>(view) {

    override fun initState(): WebinarsModel {
        return WebinarsModel(Idle, emptyList())
    }

    /**
     * LoadWebinarsEvent carries no payload into its intent; only the repository is forwarded. Any
     * other event class becomes a NothingIntent for WebinarsModel.
     */
    override fun toIntent(event: Event): Intent {
        return when (event) {
            is LoadWebinarsEvent -> LoadWebinarsIntent(meetingRepository)
            else -> NothingIntent<WebinarsModel>()
        }
    }
}
