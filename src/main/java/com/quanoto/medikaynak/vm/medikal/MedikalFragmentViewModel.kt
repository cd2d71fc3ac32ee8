/*
 * Sets up the medikal screen's state and event handling. The model starts Idle with
 * MedikalEntity.EMPTY, LoadMedikalEvent maps to LoadMedikalIntent, RequestMedikalEvent maps to
 * RequestMedikalIntent with its payload, and both intents receive the injected MedikalRepository.
 */
package com.quanoto.medikaynak.vm.medikal

import com.quanoto.medikaynak.common.repo.MedikalRepository
import com.quanoto.medikaynak.model.entity.MedikalEntity
import com.quanoto.medikaynak.model.event.medikal.LoadMedikalEvent
import com.quanoto.medikaynak.model.event.medikal.RequestMedikalEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.medikal.LoadMedikalIntent
import com.quanoto.medikaynak.model.intent.medikal.RequestMedikalIntent
import com.quanoto.medikaynak.model.model.MedikalModel
import com.quanoto.medikaynak.view.medikal.MedikalFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class MedikalFragmentViewModel @Inject constructor(
    private val medikalRepository: MedikalRepository,
    view: MedikalFragmentView
) :
    AbstractViewModel<MedikalModel, MedikalFragmentView>(view) {
    /**
     * MedikalEntity.EMPTY gives the model a non-null entity from the start.
     */
    override fun initState() = MedikalModel(Idle, MedikalEntity.EMPTY)
    /**
     * Matching is by runtime type, so any event not of these two types falls to a NothingIntent
     * typed to MedikalModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadMedikalEvent -> LoadMedikalIntent(medikalRepository)
        is RequestMedikalEvent -> RequestMedikalIntent(event.payload, medikalRepository)
        else -> NothingIntent<MedikalModel>()
    }
}
