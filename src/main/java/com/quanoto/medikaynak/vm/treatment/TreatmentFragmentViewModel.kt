/*
 * Turns treatment-screen events into intents for a fragment-level MVI view model whose state
 * starts as Idle with an empty list. A LoadTreatmentEvent becomes a LoadTreatmentIntent that
 * carries the injected TreatmentRepository, and every other event becomes a NothingIntent.
 */
package com.quanoto.medikaynak.vm.treatment

import com.quanoto.medikaynak.common.repo.TreatmentRepository
import com.quanoto.medikaynak.model.event.treatment.LoadTreatmentEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.treatment.LoadTreatmentIntent
import com.quanoto.medikaynak.model.model.TreatmentModel
import com.quanoto.medikaynak.view.treatment.TreatmentFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class TreatmentFragmentViewModel @Inject constructor(private val treatmentRepository: TreatmentRepository, view: TreatmentFragmentView): AbstractViewModel<TreatmentModel, TreatmentFragmentView>(view) {
    /**
     * The starting state pairs Idle with an empty list, and each call builds a new model.
     */
    override fun initState(): TreatmentModel {
        return TreatmentModel(Idle, listOf())
    }

    override fun toIntent(event: Event): Intent {
        // Any event type other than LoadTreatmentEvent, including unknown ones, falls through to
        // NothingIntent instead of throwing.
        return when(event) {
            is LoadTreatmentEvent -> LoadTreatmentIntent(treatmentRepository)
            else -> NothingIntent<TreatmentModel>()
        }
    }
}
