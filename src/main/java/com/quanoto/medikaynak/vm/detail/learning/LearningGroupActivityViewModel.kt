/*
 * Maps events from the learning group screen to intents, each paired with the repository that
 * serves it. A link-resolve event's payload goes to ResolveRepository through
 * LoadResolveLearningIntent. A LoadLearningGroupEvent's learningId goes to LearningRepository, and
 * any other event yields a NothingIntent.
 */
package com.quanoto.medikaynak.vm.detail.learning

import com.quanoto.medikaynak.common.repo.LearningRepository
import com.quanoto.medikaynak.common.repo.ResolveRepository
import com.quanoto.medikaynak.model.event.LoadResolveLinkEvent
import com.quanoto.medikaynak.model.event.detail.learning.LoadLearningGroupEvent
import com.quanoto.medikaynak.model.intent.LoadResolveLearningIntent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.learning.LoadLearningGroupIntent
import com.quanoto.medikaynak.model.model.LearningGroupModel
import com.quanoto.medikaynak.view.detail.learning.LearningGroupActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class LearningGroupActivityViewModel @Inject constructor(
        private val learningRepository: LearningRepository,
        private val resolveRepository: ResolveRepository,
        view: LearningGroupActivityView
) : AbstractViewModel<LearningGroupModel, LearningGroupActivityView> (view) {

    /**
     * Starts idle with an empty data list, so no groups are shown before the first load.
     */
    override fun initState(): LearningGroupModel = LearningGroupModel(state = Idle, data = emptyList())

    override fun toIntent(event: Event): Intent = when {
        // LoadResolveLinkEvent is also handled by the event detail screen, which maps it to
        // LoadResolveEventIntent. Here the same payload becomes the learning-specific resolve
        // intent.
        event is LoadResolveLinkEvent -> LoadResolveLearningIntent(event.payload, resolveRepository)
        event is LoadLearningGroupEvent -> LoadLearningGroupIntent(event.learningId, learningRepository)
        else -> NothingIntent<LearningGroupModel>()
    }

}
