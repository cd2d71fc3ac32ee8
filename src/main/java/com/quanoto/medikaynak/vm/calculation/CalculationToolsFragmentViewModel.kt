/*
 * Maps events from the calculation tools fragment to intents. Both load events pass their payload
 * and the injected CalculationToolsRepository to an intent. A plain load goes to
 * LoadCalculationToolsIntent and a load-more goes to LoadMoreCalculationToolsIntent, and every
 * other event yields a NothingIntent.
 */
package com.quanoto.medikaynak.vm.calculation

import com.quanoto.medikaynak.common.repo.CalculationToolsRepository
import com.quanoto.medikaynak.model.event.calculation.LoadCalculationToolsEvent
import com.quanoto.medikaynak.model.event.calculation.LoadMoreCalculationToolsEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.calculation.LoadCalculationToolsIntent
import com.quanoto.medikaynak.model.intent.calculation.LoadMoreCalculationToolsIntent
import com.quanoto.medikaynak.model.model.CalculationToolsModel
import com.quanoto.medikaynak.view.calculation.CalculationToolsFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class CalculationToolsFragmentViewModel @Inject
constructor(private val calculationToolsRepository: CalculationToolsRepository,
            view: CalculationToolsFragmentView) : AbstractViewModel<CalculationToolsModel, CalculationToolsFragmentView>(view) {

    // Initial state is Idle, an empty list and null, so the model's third constructor field takes
    // a nullable type and starts with no value.
    override fun initState(): CalculationToolsModel {
        return CalculationToolsModel(
            Idle,
            listOf(),
            null
        )
    }

    override fun toIntent(event: Event): Intent {
        return when (event) {

            is LoadCalculationToolsEvent -> {
                LoadCalculationToolsIntent(event.payload, calculationToolsRepository)
            }
            is LoadMoreCalculationToolsEvent -> {
                // The event's payload is passed on unchanged; the view model does not inspect it.
                LoadMoreCalculationToolsIntent(event.payload, calculationToolsRepository)
            }
            else -> NothingIntent<CalculationToolsModel>()
        }


    }

}
