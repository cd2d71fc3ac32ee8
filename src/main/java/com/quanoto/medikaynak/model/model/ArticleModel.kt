/*
 * Holds a sync state and a list of article entities, plus an optional cursor string that stays
 * null unless one is given.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.ArticleEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ArticleModel(
    override val state: SyncState,
    override val data: List<ArticleEntity>,
    val cursor: String? = null,
) : Model<List<ArticleEntity>>(state = state, data = data)
