/*
 * Holds the live support screen's starting state and maps its events to intents.
 * LoadLiveSupportEvent yields a LoadLiveSupportIntent, and RequestLiveSupportEvent yields a
 * RequestLiveSupportIntent carrying the event's payload; both share the injected
 * LiveSupportRepository, and any other event becomes a NothingIntent.
 */
package com.quanoto.medikaynak.vm.live

import com.quanoto.medikaynak.common.repo.LiveSupportRepository
import com.quanoto.medikaynak.model.entity.LiveSupportEntity
import com.quanoto.medikaynak.model.event.live.LoadLiveSupportEvent
import com.quanoto.medikaynak.model.event.live.RequestLiveSupportEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.live.LoadLiveSupportIntent
import com.quanoto.medikaynak.model.intent.live.RequestLiveSupportIntent
import com.quanoto.medikaynak.model.model.LiveSupportModel
import com.quanoto.medikaynak.view.live.LiveSupportFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class LiveSupportFragmentViewModel @Inject constructor(
    private val liveSupportRepository: LiveSupportRepository,
    view: LiveSupportFragmentView
) :
    AbstractViewModel<LiveSupportModel, LiveSupportFragmentView>(view) {
    /**
     * Starts Idle with LiveSupportEntity.EMPTY, so the model has a non-null entity before any
     * load.
     */
    override fun initState() = LiveSupportModel(Idle, LiveSupportEntity.EMPTY)
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadLiveSupportEvent -> LoadLiveSupportIntent(liveSupportRepository)
        is RequestLiveSupportEvent -> RequestLiveSupportIntent(
            event.payload,
            liveSupportRepository
        )
        else -> NothingIntent<LiveSupportModel>()
    }
}
