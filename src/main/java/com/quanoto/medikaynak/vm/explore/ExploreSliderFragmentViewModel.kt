/*
 * Maps events from the explore slider fragment view to intents for a fragment-scoped MVI view
 * model. It needs no repository, because the load intent is built from the explore entity carried
 * in the event.
 */
package com.quanoto.medikaynak.vm.explore

import com.quanoto.medikaynak.model.entity.ExploreEntity
import com.quanoto.medikaynak.model.event.explore.LoadExploreSliderEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.explore.LoadExploreSliderIntent
import com.quanoto.medikaynak.model.model.ExploreSliderModel
import com.quanoto.medikaynak.view.explore.ExploreSliderFragmentView
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel
import javax.inject.Inject

@ForFragment
class ExploreSliderFragmentViewModel @Inject constructor(view: ExploreSliderFragmentView) :
    AbstractViewModel<ExploreSliderModel, ExploreSliderFragmentView>(view) {

    /**
     * Starts Idle with ExploreEntity.EMPTY as the placeholder entity.
     */
    override fun initState() = ExploreSliderModel(Idle, ExploreEntity.EMPTY)

    /**
     * Only LoadExploreSliderEvent is handled; every other event maps to a NothingIntent typed to
     * ExploreSliderModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadExploreSliderEvent -> LoadExploreSliderIntent(event.explore)
        else -> NothingIntent<ExploreSliderModel>()
    }

}
