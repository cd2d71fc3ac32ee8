/*
 * Supplies the learning screen's starting state and turns view events into intents: a
 * LoadLearningEvent becomes a LoadLearningIntent carrying the injected LearningRepository, and
 * every other event becomes a NothingIntent.
 */
package com.quanoto.medikaynak.vm.learning

import com.quanoto.medikaynak.common.repo.LearningRepository
import com.quanoto.medikaynak.model.event.learning.LoadLearningEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.learning.LoadLearningIntent
import com.quanoto.medikaynak.model.model.LearningModel
import com.quanoto.medikaynak.view.learning.LearningFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class LearningFragmentViewModel @Inject constructor(
    private val learningRepository: LearningRepository,
    view: LearningFragmentView
) :
    AbstractViewModel<LearningModel, LearningFragmentView>(view) {
    /**
     * The model starts Idle with an empty list, so it never holds a null collection.
     */
    override fun initState() = LearningModel(Idle, emptyList())
    /**
     * Only LoadLearningEvent is matched, and the repository is handed to the intent rather than
     * called here.
     */
    override fun toIntent(event: Event): Intent =
        if (event is LoadLearningEvent) LoadLearningIntent(learningRepository) else NothingIntent<LearningModel>()
}
