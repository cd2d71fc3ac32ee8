/*
 * Maps events from the illness detail screen to intents, with one handled case: a
 * LoadIllnessDetailEvent becomes a LoadIllnessDetailIntent that carries the illness id and the
 * injected IllnessRepository.
 */
package com.quanoto.medikaynak.vm.detail.illness

import com.quanoto.medikaynak.common.repo.IllnessRepository
import com.quanoto.medikaynak.model.event.detail.illness.LoadIllnessDetailEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.illness.LoadIllnessDetailIntent
import com.quanoto.medikaynak.model.model.IllnessDetailModel
import com.quanoto.medikaynak.view.detail.illness.IllnessDetailActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class IllnessDetailActivityViewModel @Inject
constructor(
        private val illnessRepository: IllnessRepository,
        view: IllnessDetailActivityView
) : AbstractViewModel<IllnessDetailModel, IllnessDetailActivityView> (view) {

    // The first model is idle with an empty list, so the screen starts with no rows.
    override fun initState(): IllnessDetailModel = IllnessDetailModel(Idle, emptyList())

    // Any other event type falls through to NothingIntent, so sending an unrelated event is not an
    // error.
    override fun toIntent(event: Event): Intent = when {
        event is LoadIllnessDetailEvent -> LoadIllnessDetailIntent(event.illnessId, illnessRepository)
        else -> NothingIntent<IllnessDetailModel>()
    }

}
