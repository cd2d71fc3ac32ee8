/*
 * Maps events from the filter activity view to intents for an activity-scoped MVI view model. The
 * injected Variable of active tags is kept as a field and handed to each LoadFilterIntent, so the
 * intent works from that shared tag holder rather than from event data.
 */
package com.quanoto.medikaynak.vm.filter

import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.event.filter.LoadFilterEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.filter.LoadFilterIntent
import com.quanoto.medikaynak.model.model.FilterModel
import com.quanoto.medikaynak.view.filter.FilterActivityView
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel
import org.fs.rx.extensions.common.Variable
import javax.inject.Inject

@ForActivity
class FilterActivityViewModel @Inject constructor(view: FilterActivityView, private val activeTags: Variable<List<TagEntity>>) :
    AbstractViewModel<FilterModel, FilterActivityView>(view) {

    /**
     * Starts Idle with an empty list.
     */
    override fun initState() = FilterModel(Idle, listOf())

    /**
     * LoadFilterEvent carries nothing used here; other events yield a NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadFilterEvent -> LoadFilterIntent(activeTags)
        else -> NothingIntent<FilterModel>()
    }

}
