/*
 * Wraps a single UserNoteEntity, not a list, with its SyncState and passes both to Model.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.UserNoteEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class UserNoteDetailModel(
    override val state: SyncState,
    override val data: UserNoteEntity
) : Model<UserNoteEntity>(state, data)
