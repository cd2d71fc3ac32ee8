/*
 * Maps events from the learning group detail info fragment to intents. It takes no repository: a
 * LoadLearningGroupDetailInfoEvent's data is handed straight to LoadLearningGroupDetailInfoIntent,
 * and any other event yields a NothingIntent.
 */
package com.quanoto.medikaynak.vm.detail.learning

import com.quanoto.medikaynak.model.event.detail.learning.LoadLearningGroupDetailInfoEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.learning.LoadLearningGroupDetailInfoIntent
import com.quanoto.medikaynak.model.model.LearningGroupDetailInfoModel
import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailInfoFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Scoped with ForFragment, unlike the activity view models, to match its fragment view.
 */
@ForFragment
class LearningGroupDetailInfoFragmentViewModel @Inject
constructor(
        view: LearningGroupDetailInfoFragmentView
) : AbstractViewModel<LearningGroupDetailInfoModel, LearningGroupDetailInfoFragmentView> (view) {

    // Starts idle with an empty list, so the info section is blank before an event arrives.
    override fun initState(): LearningGroupDetailInfoModel = LearningGroupDetailInfoModel(Idle, emptyList())

    override fun toIntent(event: Event): Intent = when {
        // The event already carries its data, so this mapping makes no repository call.
        event is LoadLearningGroupDetailInfoEvent -> LoadLearningGroupDetailInfoIntent(event.data)
        else -> NothingIntent<LearningGroupDetailInfoModel>()
    }

}
