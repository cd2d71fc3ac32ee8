/*
 * Pairs a UserNoteEntity list with its SyncState. Unlike the other models, its cursor has no
 * default, so callers must pass one, even if it is null.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.UserNoteEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class UserNoteModel(
    override val state: SyncState,
    override val data: List<UserNoteEntity>,
    val cursor: String?,
) : Model<List<UserNoteEntity>>(state, data)
