/*
 * Maps events from the learning group detail screen to intents. A LoadLearningGroupDetailEvent
 * becomes a LoadLearningGroupDetailIntent with the injected LearningRepository, and every other
 * event becomes a NothingIntent.
 */
package com.quanoto.medikaynak.vm.detail.learning

import com.quanoto.medikaynak.common.repo.LearningRepository
import com.quanoto.medikaynak.model.event.detail.learning.LoadLearningGroupDetailEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.learning.LoadLearningGroupDetailIntent
import com.quanoto.medikaynak.model.model.LearningGroupDetailModel
import com.quanoto.medikaynak.net.model.response.LearningGroupDetailResponse
import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class LearningGroupDetailActivityViewModel @Inject
constructor(
        private val learningRepository: LearningRepository,
        view: LearningGroupDetailActivityView
) : AbstractViewModel<LearningGroupDetailModel, LearningGroupDetailActivityView> (view) {

    // The other screens' models start from an empty list, but this model holds a single response.
    // Its start value is therefore LearningGroupDetailResponse.EMPTY.
    override fun initState(): LearningGroupDetailModel =
            LearningGroupDetailModel(state = Idle, data = LearningGroupDetailResponse.EMPTY)

    override fun toIntent(event: Event): Intent = when {
        // Both learningId and learningGroupId are passed, in that order, so the intent receives
        // both keys the event carries.
        event is LoadLearningGroupDetailEvent -> LoadLearningGroupDetailIntent(event.learningId, event.learningGroupId, learningRepository)
        else -> NothingIntent<LearningGroupDetailModel>()
    }

}
