/*
 * Maps a fragment's events to intents for a treatment article. The state starts as Idle with an
 * empty list, and a load event becomes an intent that carries the treatment id together with the
 * injected repository it will read from.
 */
package com.quanoto.medikaynak.vm.detail.treatment

import com.quanoto.medikaynak.common.repo.TreatmentRepository
import com.quanoto.medikaynak.model.event.detail.treatment.LoadTreatmentArticleEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.treatment.LoadTreatmentArticleIntent
import com.quanoto.medikaynak.model.model.TreatmentArticleModel
import com.quanoto.medikaynak.view.detail.treatment.TreatmentArticleFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class TreatmentArticleFragmentViewModel @Inject constructor(
    private val treatmentRepository: TreatmentRepository,
    view: TreatmentArticleFragmentView
) : AbstractViewModel<TreatmentArticleModel, TreatmentArticleFragmentView>(view) {

    override fun initState() = TreatmentArticleModel(Idle, listOf())

    /**
     * Every other event becomes a NothingIntent typed to this model, so the when always returns an
     * intent and has no error branch.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadTreatmentArticleEvent -> LoadTreatmentArticleIntent(event.treatmentId, treatmentRepository)
        else -> NothingIntent<TreatmentArticleModel>()
    }
}
