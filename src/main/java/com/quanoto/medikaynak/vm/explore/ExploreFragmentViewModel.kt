/*
 * Maps events from the explore fragment view to intents for a fragment-scoped MVI view model,
 * passing the injected ExploreRepository to each load intent.
 */
package com.quanoto.medikaynak.vm.explore

import com.quanoto.medikaynak.common.repo.ExploreRepository
import com.quanoto.medikaynak.model.event.explore.LoadExploreEvent
import com.quanoto.medikaynak.model.event.explore.LoadMoreExploreEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.explore.LoadExploreIntent
import com.quanoto.medikaynak.model.intent.explore.LoadMoreExploreIntent
import com.quanoto.medikaynak.model.model.ExploreModel
import com.quanoto.medikaynak.view.explore.ExploreFragmentView
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel
import javax.inject.Inject

@ForFragment
class ExploreFragmentViewModel @Inject constructor(private val exploreRepository: ExploreRepository, view: ExploreFragmentView) :
    AbstractViewModel<ExploreModel, ExploreFragmentView>(view) {

    /**
     * Initial state: Idle, an empty list and a null third field.
     */
    override fun initState() = ExploreModel(Idle, listOf(), null)

    override fun toIntent(event: Event): Intent {
        // The first load takes no data from its event, while load-more forwards the event's
        // cursor, so the next page is chosen by whatever cursor the view puts in the event;
        // anything else becomes a NothingIntent.
        return when (event) {
            is LoadExploreEvent -> LoadExploreIntent(exploreRepository)
            is LoadMoreExploreEvent -> LoadMoreExploreIntent(event.cursor, exploreRepository)
            else -> NothingIntent<ExploreModel>()
        }
    }

}
