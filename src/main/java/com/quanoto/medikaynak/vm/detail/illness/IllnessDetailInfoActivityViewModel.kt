/*
 * Maps events from the illness detail info screen to intents. Only a LoadIllnessDetailInfoEvent is
 * acted on; it becomes a LoadIllnessDetailInfoIntent built from the event's illnessDetailId and
 * the injected IllnessRepository.
 */
package com.quanoto.medikaynak.vm.detail.illness

import com.quanoto.medikaynak.common.repo.IllnessRepository
import com.quanoto.medikaynak.model.event.detail.illness.LoadIllnessDetailInfoEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.illness.LoadIllnessDetailInfoIntent
import com.quanoto.medikaynak.model.model.IllnessDetailInfoModel
import com.quanoto.medikaynak.view.detail.illness.IllnessDetailInfoActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class IllnessDetailInfoActivityViewModel @Inject
constructor(
        private val illnessRepository: IllnessRepository,
        view: IllnessDetailInfoActivityView
) : AbstractViewModel<IllnessDetailInfoModel, IllnessDetailInfoActivityView> (view) {

    // Starts in the idle state with an empty list, so nothing is shown before the first load.
    override fun initState(): IllnessDetailInfoModel = IllnessDetailInfoModel(Idle, emptyList())

    // The id passed on is illnessDetailId, not illnessId, so this screen loads by a detail entry's
    // key. Every other event gives a NothingIntent.
    override fun toIntent(event: Event): Intent = when {
        event is LoadIllnessDetailInfoEvent -> LoadIllnessDetailInfoIntent(event.illnessDetailId, illnessRepository)
        else -> NothingIntent<IllnessDetailInfoModel>()
    }

}
