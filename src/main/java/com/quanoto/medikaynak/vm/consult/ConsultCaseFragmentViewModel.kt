/*
 * Maps consult case events from the fragment's view to intents, starting from an idle model with
 * an empty category. No repository is injected: the category travels inside the event and goes
 * straight into the intent.
 */
package com.quanoto.medikaynak.vm.consult

import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.event.consult.LoadConsultCaseEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.consult.LoadConsultCaseIntent
import com.quanoto.medikaynak.model.model.ConsultModel
import com.quanoto.medikaynak.view.consult.ConsultCaseFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class ConsultCaseFragmentViewModel @Inject constructor(view: ConsultCaseFragmentView) :
    AbstractViewModel<ConsultModel, ConsultCaseFragmentView>(view) {
    override fun initState(): ConsultModel {
        // The initial model is Idle with CategoryEntity.EMPTY as its category.
        return ConsultModel(Idle, CategoryEntity.EMPTY)
    }

    /**
     * The event's category is forwarded unchanged. Events of any other type yield a NothingIntent
     * typed to ConsultModel.
     */
    override fun toIntent(event: Event): Intent {
        return when (event) {
            is LoadConsultCaseEvent -> LoadConsultCaseIntent(event.category)
            else -> NothingIntent<ConsultModel>()
        }
    }
}
