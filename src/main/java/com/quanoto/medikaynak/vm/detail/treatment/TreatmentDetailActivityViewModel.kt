/*
 * Drives the treatment detail screen at activity scope and recognises two events. A resolve-link
 * event's payload goes, with the resolve repository, into an intent that resolves a treatment. A
 * tab event's tab id is wrapped in an intent that takes no repository. The state starts as Idle
 * with data set to -1.
 */
package com.quanoto.medikaynak.vm.detail.treatment

import com.quanoto.medikaynak.common.repo.ResolveRepository
import com.quanoto.medikaynak.model.event.LoadResolveLinkEvent
import com.quanoto.medikaynak.model.event.detail.treatment.LoadTreatmentDetailEvent
import com.quanoto.medikaynak.model.intent.LoadResolveTreatmentIntent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.treatment.LoadTreatmentDetailIntent
import com.quanoto.medikaynak.model.model.TreatmentDetailModel
import com.quanoto.medikaynak.view.detail.treatment.TreatmentDetailActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class TreatmentDetailActivityViewModel @Inject constructor(
    private val resolveRepository: ResolveRepository,
    view: TreatmentDetailActivityView
) : AbstractViewModel<TreatmentDetailModel, TreatmentDetailActivityView>(view) {

    // the second property keeps its default value
    override fun initState() = TreatmentDetailModel(Idle, data = -1)

    /**
     * Any other event yields a NothingIntent over TreatmentDetailModel, so only the resolve-link
     * case is handed the repository.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadResolveLinkEvent -> LoadResolveTreatmentIntent(event.payload, resolveRepository)
        is LoadTreatmentDetailEvent -> LoadTreatmentDetailIntent(event.tabId)
        else -> NothingIntent<TreatmentDetailModel>()
    }
}
