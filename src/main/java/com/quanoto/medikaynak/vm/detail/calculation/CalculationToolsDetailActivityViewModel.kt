/*
 * Converts events from the calculation tools detail screen into intents, starting from an Idle
 * CalculationToolsDetailModel that holds CalculationToolsEntity.EMPTY.
 * LoadCalculationToolsDetailEvent is the only event that yields a real intent. Every other event
 * becomes a NothingIntent typed to CalculationToolsDetailModel. The view is injected and passed to
 * AbstractViewModel, and this class keeps no state of its own.
 */
package com.quanoto.medikaynak.vm.detail.calculation

import com.quanoto.medikaynak.model.entity.CalculationToolsEntity
import com.quanoto.medikaynak.model.event.detail.calculation.LoadCalculationToolsDetailEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.calculation.LoadCalculationToolsDetailIntent
import com.quanoto.medikaynak.model.model.CalculationToolsDetailModel
import com.quanoto.medikaynak.view.detail.calculation.CalculationToolsDetailActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class CalculationToolsDetailActivityViewModel @Inject constructor(
  view: CalculationToolsDetailActivityView
) : AbstractViewModel<CalculationToolsDetailModel, CalculationToolsDetailActivityView>(view) {

  override fun initState(): CalculationToolsDetailModel {
    return CalculationToolsDetailModel(Idle, CalculationToolsEntity.EMPTY)
  }

  override fun toIntent(event: Event): Intent {
    // The event's fields are passed by position as title, caption, url, id and tag, so this call
    // must change if the LoadCalculationToolsDetailIntent constructor reorders them.
    return when (event) {
      is LoadCalculationToolsDetailEvent -> LoadCalculationToolsDetailIntent(
          event.title, event.caption, event.url,
          event.id, event.tag
        )
      else -> NothingIntent<CalculationToolsDetailModel>()
    }
  }
}
