/*
 * Converts pharma list screen events into intents. A LoadPharmaListEvent becomes a
 * LoadPharmaListIntent holding the event's payload and the injected PharmaRepository, and anything
 * else becomes a NothingIntent for PharmaListModel.
 */
package com.quanoto.medikaynak.vm.detail.pharma

import com.quanoto.medikaynak.common.repo.PharmaRepository
import com.quanoto.medikaynak.model.event.detail.pharma.LoadPharmaListEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.pharma.LoadPharmaListIntent
import com.quanoto.medikaynak.model.model.PharmaListModel
import com.quanoto.medikaynak.view.detail.pharma.PharmaListActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class PharmaListActivityViewModel @Inject constructor(private val pharmaRepository: PharmaRepository, view: PharmaListActivityView,
) : AbstractViewModel<PharmaListModel, PharmaListActivityView>(view) {

    /**
     * Starts Idle with an empty list as data, the state the base class holds before any
     * LoadPharmaListEvent has been turned into an intent.
     */
    override fun initState(): PharmaListModel = PharmaListModel(state = Idle, data = listOf())

    override fun toIntent(event: Event): Intent = when (event) {
        is LoadPharmaListEvent -> LoadPharmaListIntent(event.payload, pharmaRepository)
        else -> NothingIntent<PharmaListModel>()
    }
}
