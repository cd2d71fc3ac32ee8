/*
 * Maps events from the app list fragment to intents. A LoadAppEvent becomes a LoadAppIntent
 * holding the injected AppRepository, and every other event becomes a NothingIntent.
 */
package com.quanoto.medikaynak.vm.app

import com.quanoto.medikaynak.common.repo.AppRepository
import com.quanoto.medikaynak.model.event.app.LoadAppEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.app.LoadAppIntent
import com.quanoto.medikaynak.model.model.AppModel
import com.quanoto.medikaynak.view.app.AppFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class AppFragmentViewModel @Inject
constructor(
    private val appRepository: AppRepository,
    view: AppFragmentView
) : AbstractViewModel<AppModel, AppFragmentView>(view) {

    override fun initState(): AppModel {
        // Initial state is Idle, with an empty list until the first LoadAppEvent is handled.
        return AppModel(
            Idle,
            listOf()
        )
    }

    // No field of the event is read here; the repository is the intent's only input.
    override fun toIntent(event: Event): Intent {
        return when (event) {
            is LoadAppEvent -> LoadAppIntent(appRepository)
            else -> NothingIntent<AppModel>()
        }
    }

}
