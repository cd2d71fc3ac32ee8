/*
 * Maps events from the user note list screen to intents. Each intent receives the injected
 * NoteRepository, so repository calls happen inside the intents and not in this class. The initial
 * UserNoteModel is Idle, with an empty list and a null third field. Load, load-more and remove
 * events produce LoadUserNoteIntent, LoadMoreUserNoteIntent and DeleteUserNoteIntent respectively,
 * and anything else yields a NothingIntent.
 */
package com.quanoto.medikaynak.vm.detail.digipath

import com.quanoto.medikaynak.common.repo.NoteRepository
import com.quanoto.medikaynak.model.event.detail.digipath.LoadMoreUserNoteEvent
import com.quanoto.medikaynak.model.event.detail.digipath.LoadUserNoteEvent
import com.quanoto.medikaynak.model.event.detail.digipath.RemoveUserNoteEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.digipath.DeleteUserNoteIntent
import com.quanoto.medikaynak.model.intent.detail.digipath.LoadMoreUserNoteIntent
import com.quanoto.medikaynak.model.intent.detail.digipath.LoadUserNoteIntent
import com.quanoto.medikaynak.model.model.UserNoteModel
import com.quanoto.medikaynak.view.detail.digipath.UserNoteActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class UserNoteActivityViewModel @Inject constructor(
  private val noteRepository: NoteRepository,
  view: UserNoteActivityView
) : AbstractViewModel<UserNoteModel, UserNoteActivityView>(view) {

  override fun initState(): UserNoteModel {
    return UserNoteModel(Idle, emptyList(), null)
  }

  override fun toIntent(event: Event): Intent {
    // Every branch is keyed by the event's digiPathId. Load-more adds the cursor carried on the
    // event itself, and remove adds the noteId. All three branches share the one repository
    // instance.
    return when (event) {
      is LoadUserNoteEvent -> LoadUserNoteIntent(event.digiPathId, noteRepository)
      is LoadMoreUserNoteEvent -> LoadMoreUserNoteIntent(event.digiPathId, event.cursor,
          noteRepository
      )
      is RemoveUserNoteEvent -> DeleteUserNoteIntent(event.digiPathId, event.noteId, noteRepository)
      else -> NothingIntent<UserNoteModel>()
    }
  }
}
