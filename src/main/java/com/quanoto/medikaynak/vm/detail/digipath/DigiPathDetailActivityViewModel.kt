/*
 * Maps DigiPath detail screen events to intents, starting from an Idle DigiPathDetailModel that
 * holds DigiPathEntity.EMPTY. LoadDigiPathDetailEvent is unpacked field by field into
 * LoadDigiPathDetailIntent, and every other event becomes a NothingIntent. This class takes no
 * repository, unlike the note view models beside it, so the intent receives only data copied from
 * the event.
 */
package com.quanoto.medikaynak.vm.detail.digipath

import com.quanoto.medikaynak.model.entity.DigiPathEntity
import com.quanoto.medikaynak.model.event.detail.digipath.LoadDigiPathDetailEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.digipath.LoadDigiPathDetailIntent
import com.quanoto.medikaynak.model.model.DigiPathDetailModel
import com.quanoto.medikaynak.view.detail.digipath.DigiPathDetailActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class DigiPathDetailActivityViewModel @Inject constructor(
  view: DigiPathDetailActivityView
) : AbstractViewModel<DigiPathDetailModel, DigiPathDetailActivityView>(view) {

  override fun initState(): DigiPathDetailModel {
    return DigiPathDetailModel(Idle, DigiPathEntity.EMPTY)
  }

  override fun toIntent(event: Event): Intent {
    // Arguments go by position as id, title, date, note count and url, so any reordering in the
    // intent's constructor must be mirrored here.
    return when (event) {
      is LoadDigiPathDetailEvent -> LoadDigiPathDetailIntent(
          event.digiPathId, event.digiPathTitle, event.digiPathDate,
          event.digiPathNoteCount, event.digiPathUrl
      )
      else -> NothingIntent<DigiPathDetailModel>()
    }
  }
}
