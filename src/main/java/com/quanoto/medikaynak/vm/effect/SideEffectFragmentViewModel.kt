/*
 * Maps events from the side-effect fragment view to intents for a fragment-scoped MVI view model.
 * No repository is injected, so the load intent receives only the category carried by the event.
 */
package com.quanoto.medikaynak.vm.effect

import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.event.effect.LoadSideEffectEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.effect.LoadSideEffectIntent
import com.quanoto.medikaynak.model.model.SideEffectModel
import com.quanoto.medikaynak.view.effect.SideEffectFragmentView
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel
import javax.inject.Inject

@ForFragment
class SideEffectFragmentViewModel @Inject constructor(view: SideEffectFragmentView) :
    AbstractViewModel<SideEffectModel, SideEffectFragmentView>(view) {

    /**
     * Starts Idle, with CategoryEntity.EMPTY standing in as the initial category.
     */
    override fun initState() = SideEffectModel(Idle, CategoryEntity.EMPTY)

    /**
     * Any other event yields a NothingIntent typed to SideEffectModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadSideEffectEvent -> LoadSideEffectIntent(event.category)
        else -> NothingIntent<SideEffectModel>()
    }

}
