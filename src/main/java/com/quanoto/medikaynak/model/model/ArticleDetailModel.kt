/*
 * Holds a sync state and a list of article detail entities. It also carries the article itself and
 * saved and requested flags, which default to ArticleEntity.EMPTY and false when they are left
 * out.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.ArticleDetailEntity
import com.quanoto.medikaynak.model.entity.ArticleEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ArticleDetailModel(
    override val state: SyncState,
    override val data: List<ArticleDetailEntity>,
    val article: ArticleEntity = ArticleEntity.EMPTY,
    val saved: Boolean = false,
    val requested: Boolean = false,
): Model<List<ArticleDetailEntity>>(state = state, data = data)
