/*
 * Reuses AbsLoadUserIntent loading with the given cursor, overriding state to 2.
 */
package com.quanoto.medikaynak.model.intent.detail.digipath

import com.quanoto.medikaynak.common.repo.NoteRepository

class LoadMoreUserNoteIntent(digiPathId: Long, cursor: String?, noteRepository: NoteRepository)
    : AbsLoadUserIntent(digiPathId,cursor,noteRepository) {
    override val state: Int
        get() = 2
}
