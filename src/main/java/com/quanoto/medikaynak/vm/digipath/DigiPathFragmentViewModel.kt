/*
 * Maps events from the DigiPath fragment view to intents for a fragment-scoped MVI view model. The
 * view goes to AbstractViewModel. The injected DigiPathRepository is handed to each load intent
 * together with the event payload, so first-page and load-more requests both reach the same
 * repository.
 */
package com.quanoto.medikaynak.vm.digipath

import com.quanoto.medikaynak.common.repo.DigiPathRepository
import com.quanoto.medikaynak.model.event.digipath.LoadDigiPathEvent
import com.quanoto.medikaynak.model.event.digipath.LoadMoreDigiPathEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.digipath.LoadDigiPathIntent
import com.quanoto.medikaynak.model.intent.digipath.LoadMoreDigiPathIntent
import com.quanoto.medikaynak.model.model.DigiPathModel
import com.quanoto.medikaynak.view.digipath.DigiPathFragmentView
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel
import javax.inject.Inject

@ForFragment
class DigiPathFragmentViewModel @Inject constructor(private val digiPathRepository:DigiPathRepository, view: DigiPathFragmentView) :
    AbstractViewModel<DigiPathModel, DigiPathFragmentView>(view) {

    /**
     * State before any event: Idle, an empty list and a null third field.
     */
    override fun initState() = DigiPathModel(Idle, listOf(), null)

    override fun toIntent(event: Event): Intent {
        // Events other than the two load kinds fall through to a NothingIntent typed to
        // DigiPathModel instead of failing.
        return when (event) {
            is LoadDigiPathEvent -> LoadDigiPathIntent(event.payload, digiPathRepository)
            is LoadMoreDigiPathEvent -> LoadMoreDigiPathIntent(event.payload, digiPathRepository)
            else -> NothingIntent<DigiPathModel>()
        }
    }

}
