/*
 * Maps events from the learning group detail playlist fragment to intents. Like the info fragment,
 * it has no repository: a LoadLearningGroupDetailPlaylistEvent passes its data to
 * LoadLearningGroupDetailPlaylistIntent, and any other event yields a NothingIntent.
 */
package com.quanoto.medikaynak.vm.detail.learning

import com.quanoto.medikaynak.model.event.detail.learning.LoadLearningGroupDetailPlaylistEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.learning.LoadLearningGroupDetailPlaylistIntent
import com.quanoto.medikaynak.model.model.LearningGroupDetailPlaylistModel
import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailPlaylistFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class LearningGroupDetailPlaylistFragmentViewModel @Inject
constructor(
        view: LearningGroupDetailPlaylistFragmentView
) : AbstractViewModel<LearningGroupDetailPlaylistModel, LearningGroupDetailPlaylistFragmentView> (view) {

    // Starts idle with an empty list, so the playlist is blank until an event brings data.
    override fun initState(): LearningGroupDetailPlaylistModel = LearningGroupDetailPlaylistModel(Idle, emptyList())

    override fun toIntent(event: Event): Intent = when {
        // Only the event's data reaches the intent. The view is the sole constructor dependency,
        // so nothing is fetched here.
        event is LoadLearningGroupDetailPlaylistEvent -> LoadLearningGroupDetailPlaylistIntent(event.data)
        else -> NothingIntent<LearningGroupDetailPlaylistModel>()
    }

}
