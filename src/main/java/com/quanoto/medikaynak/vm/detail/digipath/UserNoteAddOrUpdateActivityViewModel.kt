/*
 * Maps events from the note add-or-update screen to intents and gives each intent it builds the
 * same injected NoteRepository. Its initial UserNoteDetailModel is Idle with UserNoteEntity.EMPTY,
 * which matches the starting state of UserNoteDetailActivityViewModel. AddUserNoteEvent and
 * UpdateUserNoteEvent both pass digiPathId and payload and differ only in which intent type they
 * create. All other events give a NothingIntent.
 */
package com.quanoto.medikaynak.vm.detail.digipath

import com.quanoto.medikaynak.common.repo.NoteRepository
import com.quanoto.medikaynak.model.entity.UserNoteEntity
import com.quanoto.medikaynak.model.event.detail.digipath.AddUserNoteEvent
import com.quanoto.medikaynak.model.event.detail.digipath.UpdateUserNoteEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.digipath.AddUserNoteIntent
import com.quanoto.medikaynak.model.intent.detail.digipath.UpdateUserNoteIntent
import com.quanoto.medikaynak.model.model.UserNoteDetailModel
import com.quanoto.medikaynak.view.detail.digipath.UserNoteAddOrUpdateActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class UserNoteAddOrUpdateActivityViewModel @Inject constructor(
  private val noteRepository: NoteRepository,
  view: UserNoteAddOrUpdateActivityView
) : AbstractViewModel<UserNoteDetailModel, UserNoteAddOrUpdateActivityView>(view) {

  override fun initState(): UserNoteDetailModel {
    return UserNoteDetailModel(Idle, UserNoteEntity.EMPTY)
  }

  override fun toIntent(event: Event): Intent {
    // Whether a note is added or updated is decided only by the event's class, never by the
    // payload contents, so the screen must send the matching event for the note it holds.
    return when (event) {
      is AddUserNoteEvent -> AddUserNoteIntent(event.digiPathId, event.payload, noteRepository)
      is UpdateUserNoteEvent -> UpdateUserNoteIntent(event.digiPathId, event.payload,
          noteRepository
      )
      else -> NothingIntent<UserNoteDetailModel>()
    }
  }
}
