/*
 * Maps events from the single note detail screen to intents, starting from an Idle
 * UserNoteDetailModel with UserNoteEntity.EMPTY. Only RemoveUserNoteEvent is handled, and it
 * builds a RemoveUserNoteIntent from its digiPathId, its noteId and the injected NoteRepository.
 * Any other event yields a NothingIntent.
 */
package com.quanoto.medikaynak.vm.detail.digipath

import com.quanoto.medikaynak.common.repo.NoteRepository
import com.quanoto.medikaynak.model.entity.UserNoteEntity
import com.quanoto.medikaynak.model.event.detail.digipath.RemoveUserNoteEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.digipath.RemoveUserNoteIntent
import com.quanoto.medikaynak.model.model.UserNoteDetailModel
import com.quanoto.medikaynak.view.detail.digipath.UserNoteDetailActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class UserNoteDetailActivityViewModel @Inject constructor(
  private val noteRepository: NoteRepository,
  view: UserNoteDetailActivityView
) : AbstractViewModel<UserNoteDetailModel, UserNoteDetailActivityView>(view) {

  override fun initState(): UserNoteDetailModel {
    return UserNoteDetailModel(Idle, UserNoteEntity.EMPTY)
  }

  override fun toIntent(event: Event): Intent {
    // UserNoteActivityViewModel maps the same RemoveUserNoteEvent class to DeleteUserNoteIntent,
    // but this class maps it to RemoveUserNoteIntent. The intent that runs therefore depends on
    // which screen raised the event.
    return when (event) {
      is RemoveUserNoteEvent -> {
        RemoveUserNoteIntent(event.digiPathId, event.noteId, noteRepository)
      }
      else -> NothingIntent<UserNoteDetailModel>()
    }
  }
}
