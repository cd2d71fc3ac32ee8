/*
 * Converts fragment events for a treatment's illness list into intents. The initial model is Idle
 * with no items, and a LoadTreatmentIllnessEvent produces an intent holding the treatment id and
 * the repository it will use.
 */
package com.quanoto.medikaynak.vm.detail.treatment

import com.quanoto.medikaynak.common.repo.TreatmentRepository
import com.quanoto.medikaynak.model.event.detail.treatment.LoadTreatmentIllnessEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.treatment.LoadTreatmentIllnessIntent
import com.quanoto.medikaynak.model.model.TreatmentIllnessModel
import com.quanoto.medikaynak.view.detail.treatment.TreatmentIllnessFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class TreatmentIllnessFragmentViewModel @Inject constructor(
    private val treatmentRepository: TreatmentRepository,
    view: TreatmentIllnessFragmentView
) : AbstractViewModel<TreatmentIllnessModel, TreatmentIllnessFragmentView>(view) {

    override fun initState() = TreatmentIllnessModel(Idle, listOf())

    /**
     * Other events map to a NothingIntent for TreatmentIllnessModel, so the repository is passed
     * on only for the illness load.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadTreatmentIllnessEvent -> LoadTreatmentIllnessIntent(event.treatmentId, treatmentRepository)
        else -> NothingIntent<TreatmentIllnessModel>()
    }
}
