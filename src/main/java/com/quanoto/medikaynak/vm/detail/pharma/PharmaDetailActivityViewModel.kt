/*
 * Maps events from the pharma detail screen to intents. Only LoadPharmaDetailEvent is handled, and
 * it becomes a LoadPharmaDetailIntent built from the event's url alone, since no repository is
 * injected here.
 */
package com.quanoto.medikaynak.vm.detail.pharma

import com.quanoto.medikaynak.model.event.detail.pharma.LoadPharmaDetailEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.pharma.LoadPharmaDetailIntent
import com.quanoto.medikaynak.model.model.PharmaDetailModel
import com.quanoto.medikaynak.view.detail.pharma.PharmaDetailActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.core.AbstractViewModel
import org.fs.architecture.mvi.util.EMPTY

@ForActivity
class PharmaDetailActivityViewModel @Inject constructor(view: PharmaDetailActivityView) :
    AbstractViewModel<PharmaDetailModel, PharmaDetailActivityView>(view) {

    /**
     * Initial state is Idle with String.EMPTY as data; in toIntent every event other than
     * LoadPharmaDetailEvent falls to a NothingIntent.
     */
    override fun initState() = PharmaDetailModel(state = Idle, data = String.EMPTY)

    override fun toIntent(event: Event) = when (event) {
        is LoadPharmaDetailEvent -> LoadPharmaDetailIntent(event.url)
        else -> NothingIntent<PharmaDetailModel>()
    }
}
