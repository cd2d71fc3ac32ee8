/*
 * Reuses AbsLoadUserIntent loading, leaving cursor at its default, with state 1.
 */
package com.quanoto.medikaynak.model.intent.detail.digipath

import com.quanoto.medikaynak.common.repo.NoteRepository

class LoadUserNoteIntent(digiPathId: Long, noteRepository: NoteRepository)
    : AbsLoadUserIntent(digiPathId,noteRepository = noteRepository) {
    override val state: Int
        get() = 1
}
