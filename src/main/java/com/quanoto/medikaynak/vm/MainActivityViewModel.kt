/*
 * Turns main-activity events into intents that load the app config or resolve an incoming link.
 * Config loading gets the config repository. Link resolution picks a meeting or webinar intent
 * from the payload's type string and hands it the payload and the resolve repository. The view
 * model itself calls neither repository, and any unrecognised event or link type yields a
 * NothingIntent.
 */
package com.quanoto.medikaynak.vm

import com.quanoto.medikaynak.common.repo.ConfigRepository
import com.quanoto.medikaynak.common.repo.ResolveRepository
import com.quanoto.medikaynak.model.entity.ConfigEntity
import com.quanoto.medikaynak.model.event.LoadConfigEvent
import com.quanoto.medikaynak.model.event.LoadResolveLinkEvent
import com.quanoto.medikaynak.model.intent.LoadConfigIntent
import com.quanoto.medikaynak.model.intent.LoadResolveMeetingIntent
import com.quanoto.medikaynak.model.intent.LoadResolveWebinarIntent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.model.ConfigModel
import com.quanoto.medikaynak.view.MainActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class MainActivityViewModel @Inject constructor(
    view: MainActivityView,
    private val resolveRepository: ResolveRepository,
    private val configRepository: ConfigRepository
) : AbstractViewModel<ConfigModel, MainActivityView>(view) {

    override fun initState(): ConfigModel {
        // Starts Idle, with ConfigEntity.EMPTY as the config before any LoadConfigEvent is
        // handled.
        return ConfigModel(Idle, ConfigEntity.EMPTY)
    }

    override fun toIntent(event: Event): Intent {
        return when {
            event is LoadConfigEvent -> LoadConfigIntent(configRepository)
            // The type match is exact and case-sensitive: "mediziyaret" goes to the meeting intent
            // and "meditoplanti" to the webinar intent. Any other value, including a differently
            // cased one, falls through to NothingIntent.
            event is LoadResolveLinkEvent -> when (event.payload.type) {
                "mediziyaret" -> LoadResolveMeetingIntent(event.payload, resolveRepository)
                "meditoplanti" -> LoadResolveWebinarIntent(event.payload, resolveRepository)
                else -> NothingIntent<ConfigModel>()
            }
            else -> NothingIntent<ConfigModel>()
        }
    }

}
