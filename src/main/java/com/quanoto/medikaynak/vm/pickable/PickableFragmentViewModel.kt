/*
 * Maps events of a pickable list fragment to intents, starting from an Idle PickableModel with an
 * empty list.
 */
package com.quanoto.medikaynak.vm.pickable

import com.quanoto.medikaynak.model.event.pickable.LoadPickableEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.pickable.LoadPickableIntent
import com.quanoto.medikaynak.model.model.PickableModel
import com.quanoto.medikaynak.view.pickable.PickableFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class PickableFragmentViewModel @Inject constructor(
    view: PickableFragmentView
) : AbstractViewModel<PickableModel, PickableFragmentView>(view) {

    override fun initState(): PickableModel = PickableModel(Idle, listOf())

    /**
     * A LoadPickableEvent forwards its own data to LoadPickableIntent, so the items come from the
     * event rather than from an injected source. Other events become a NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadPickableEvent -> LoadPickableIntent(event.data)
        else -> NothingIntent<PickableModel>()
    }

}
