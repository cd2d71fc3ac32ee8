/*
 * Maps clinic detail events to intents, with an Idle ClinicDetailModel holding String.EMPTY as the
 * initial state. Only LoadClinicDetailEvent produces work, and it passes just its url to
 * LoadClinicDetailIntent. Other events map to a NothingIntent.
 */
package com.quanoto.medikaynak.vm.detail.clinic

import com.quanoto.medikaynak.model.event.detail.clinic.LoadClinicDetailEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.clinic.LoadClinicDetailIntent
import com.quanoto.medikaynak.model.model.ClinicDetailModel
import com.quanoto.medikaynak.view.detail.clinic.ClinicDetailActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel
import org.fs.architecture.mvi.util.EMPTY

@ForActivity
class ClinicDetailActivityViewModel @Inject constructor(
  view: ClinicDetailActivityView
) : AbstractViewModel<ClinicDetailModel, ClinicDetailActivityView>(view) {

  override fun initState(): ClinicDetailModel {
    return ClinicDetailModel(Idle, String.EMPTY)
  }

  override fun toIntent(event: Event): Intent {
    // The url is the only field read from the event, so nothing else on LoadClinicDetailEvent
    // reaches the intent.
    return when (event) {
      is LoadClinicDetailEvent -> LoadClinicDetailIntent(event.url)
      else -> NothingIntent<ClinicDetailModel>()
    }
  }
}
