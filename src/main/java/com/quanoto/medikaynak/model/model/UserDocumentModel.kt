/*
 * Pairs a UserDocumentEntity list with its SyncState for Model. Its cursor defaults to null, yet
 * it still counts in equals, hashCode and copy.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.UserDocumentEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class UserDocumentModel(
    override val state: SyncState,
    override val data: List<UserDocumentEntity>,
    val cursor: String? = null,
) : Model<List<UserDocumentEntity>>(state, data)
