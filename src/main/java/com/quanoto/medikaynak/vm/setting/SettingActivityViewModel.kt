/*
 * Backs the main settings screen: its one handled event builds an intent from the injected Android
 * Context. The base class receives the view and calls initState and toIntent.
 */
package com.quanoto.medikaynak.vm.setting

import android.content.Context

import com.quanoto.medikaynak.model.event.setting.LoadSettingEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.setting.LoadSettingIntent
import com.quanoto.medikaynak.model.model.SettingModel
import com.quanoto.medikaynak.view.setting.SettingActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class SettingActivityViewModel @Inject constructor(
        private val context: Context,
        view: SettingActivityView
) : AbstractViewModel<SettingModel, SettingActivityView>(view) {

    /**
     * Starts Idle with an empty list, so nothing is listed until a LoadSettingEvent has been
     * handled.
     */
    override fun initState() = SettingModel(Idle, emptyList())

    /**
     * Only LoadSettingEvent is mapped, and it passes the stored context to the intent; any other
     * event gives a NothingIntent typed to SettingModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadSettingEvent -> LoadSettingIntent(context)
        else -> NothingIntent<SettingModel>()
    }
}
