/*
 * Turns clinic work events from the fragment's view into intents, starting from an idle model with
 * no items. The injected ClinicRepository is never called here. It is handed to each
 * LoadClinicWorkIntent, so the intent, not this class, does the loading.
 */
package com.quanoto.medikaynak.vm.clinic

import com.quanoto.medikaynak.common.repo.ClinicRepository
import com.quanoto.medikaynak.model.event.clinic.LoadClinicWorkEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.clinic.LoadClinicWorkIntent
import com.quanoto.medikaynak.model.model.ClinicWorkModel
import com.quanoto.medikaynak.view.clinic.ClinicWorkFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class ClinicWorkFragmentViewModel @Inject constructor(
    private val clinicRepository: ClinicRepository,
    view: ClinicWorkFragmentView
) :
    AbstractViewModel<ClinicWorkModel, ClinicWorkFragmentView>(view) {

    override fun initState(): ClinicWorkModel {
        // Every call returns a new model that pairs Idle with an empty list.
        return ClinicWorkModel(Idle, emptyList())
    }

    /**
     * Each LoadClinicWorkEvent gets a fresh intent sharing the same repository. Any other event
     * type maps to a NothingIntent typed to ClinicWorkModel rather than failing.
     */
    override fun toIntent(event: Event): Intent {
        return when (event) {
            is LoadClinicWorkEvent -> LoadClinicWorkIntent(clinicRepository = clinicRepository)
            else -> NothingIntent<ClinicWorkModel>()
        }
    }
}
