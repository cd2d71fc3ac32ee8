/*
 * Maps fragment events for a treatment's description. The fragment view is handed to the base
 * class, and the state begins as Idle with an empty list. A LoadTreatmentDescriptionEvent is
 * turned into a load intent that gets the treatment id plus the repository to read from.
 */
package com.quanoto.medikaynak.vm.detail.treatment

import com.quanoto.medikaynak.common.repo.TreatmentRepository
import com.quanoto.medikaynak.model.event.detail.treatment.LoadTreatmentDescriptionEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.treatment.LoadTreatmentDescriptionIntent
import com.quanoto.medikaynak.model.model.TreatmentDescriptionModel
import com.quanoto.medikaynak.view.detail.treatment.TreatmentDescriptionFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class TreatmentDescriptionFragmentViewModel @Inject constructor(
    private val treatmentRepository: TreatmentRepository,
    view: TreatmentDescriptionFragmentView
) : AbstractViewModel<TreatmentDescriptionModel, TreatmentDescriptionFragmentView>(view) {

    override fun initState() = TreatmentDescriptionModel(Idle, listOf())

    /**
     * Unmatched events fall through to a NothingIntent over TreatmentDescriptionModel instead of
     * throwing.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadTreatmentDescriptionEvent -> LoadTreatmentDescriptionIntent(event.treatmentId, treatmentRepository)
        else -> NothingIntent<TreatmentDescriptionModel>()
    }
}
