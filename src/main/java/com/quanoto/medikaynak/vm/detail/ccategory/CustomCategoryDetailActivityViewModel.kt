/*
 * Maps events from the custom category detail screen to intents, starting from an Idle
 * CustomCategoryDetailModel whose second field is String.EMPTY. LoadCustomCategoryDetailEvent
 * hands its entity unchanged to LoadCustomCategoryDetailIntent. Any other event yields a
 * NothingIntent.
 */
package com.quanoto.medikaynak.vm.detail.ccategory

import com.quanoto.medikaynak.model.event.detail.ccategory.LoadCustomCategoryDetailEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.ccategory.LoadCustomCategoryDetailIntent
import com.quanoto.medikaynak.model.model.CustomCategoryDetailModel
import com.quanoto.medikaynak.view.detail.ccategory.CustomCategoryDetailActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel
import org.fs.architecture.mvi.util.EMPTY

@ForActivity
class CustomCategoryDetailActivityViewModel @Inject constructor(
  view: CustomCategoryDetailActivityView
) : AbstractViewModel<CustomCategoryDetailModel, CustomCategoryDetailActivityView>(view) {

  override fun initState(): CustomCategoryDetailModel {
    return CustomCategoryDetailModel(Idle, String.EMPTY)
  }

  override fun toIntent(event: Event): Intent {
    // The else branch covers every event type that is not listed, so an unrecognised event never
    // throws here and instead produces an intent typed to CustomCategoryDetailModel.
    return when (event) {
      is LoadCustomCategoryDetailEvent -> {
        LoadCustomCategoryDetailIntent(event.entity)
      }
      else -> NothingIntent<CustomCategoryDetailModel>()
    }
  }
}
