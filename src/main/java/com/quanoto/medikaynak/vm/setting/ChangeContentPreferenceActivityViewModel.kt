/*
 * Drives the content-preference settings screen: load and change events become intents that work
 * through the shared AccountRepository. The base class is given the view and relies on initState
 * for the first model and on toIntent for every incoming event. No state lives here beyond the
 * injected repository.
 */
package com.quanoto.medikaynak.vm.setting

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.event.setting.ChangeContentPreferenceEvent
import com.quanoto.medikaynak.model.event.setting.LoadContentPreferenceEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.setting.ChangeContentPreferenceIntent
import com.quanoto.medikaynak.model.intent.setting.LoadContentPreferenceIntent
import com.quanoto.medikaynak.model.model.ContentPreferenceModel
import com.quanoto.medikaynak.view.setting.ChangeContentPreferenceActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class ChangeContentPreferenceActivityViewModel @Inject constructor(
        private val accountRepository: AccountRepository,
        view: ChangeContentPreferenceActivityView
) :
        AbstractViewModel<ContentPreferenceModel,
                ChangeContentPreferenceActivityView>(view) {

    /**
     * The first model is Idle, with an empty list and false as its third field, so the view has
     * something to render before a load event is processed.
     */
    override fun initState() = ContentPreferenceModel(Idle, emptyList(), false)

    /**
     * A load builds a fresh LoadContentPreferenceIntent each time, and a change forwards the event
     * payload with the repository; any other event falls through to NothingIntent, so it reaches
     * no repository call from here.
     */
    override fun toIntent(event: Event): Intent =
            when (event) {
                is LoadContentPreferenceEvent -> LoadContentPreferenceIntent(accountRepository)
                is ChangeContentPreferenceEvent -> ChangeContentPreferenceIntent(event.payload, accountRepository)
                else -> NothingIntent<ContentPreferenceModel>()
            }

}
