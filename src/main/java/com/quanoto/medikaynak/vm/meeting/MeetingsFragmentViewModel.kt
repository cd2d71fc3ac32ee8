/*
 * Maps events from the meetings screen to intents for an MVI view model. The model starts Idle
 * with an empty list. A LoadMeetingsEvent becomes a LoadMeetingIntent that carries the injected
 * MeetingRepository, and any other event becomes a NothingIntent typed to MeetingsModel.
 */
package com.quanoto.medikaynak.vm.meeting

import com.quanoto.medikaynak.common.repo.MeetingRepository
import com.quanoto.medikaynak.model.event.meeting.LoadMeetingsEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.meeting.LoadMeetingIntent
import com.quanoto.medikaynak.model.model.MeetingsModel
import com.quanoto.medikaynak.view.meeting.MeetingsFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class MeetingsFragmentViewModel @Inject constructor(
    view: MeetingsFragmentView,
    private val meetingRepository: MeetingRepository
) : AbstractViewModel<MeetingsModel, MeetingsFragmentView>(view) {

    override fun initState(): MeetingsModel = MeetingsModel(Idle, listOf())

    /**
     * Each call builds a new intent. The repository is passed through and never read in this
     * class.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadMeetingsEvent -> LoadMeetingIntent(meetingRepository)
        else -> NothingIntent<MeetingsModel>()
    }
}
