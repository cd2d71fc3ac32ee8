/*
 * Pairs a UserArticleEntity list with its SyncState for Model, and keeps an optional cursor that
 * defaults to null and is never passed to Model.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.UserArticleEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class UserArticleModel(
    override val state: SyncState,
    override val data: List<UserArticleEntity>,
    val cursor: String? = null,
) : Model<List<UserArticleEntity>>(state, data)
