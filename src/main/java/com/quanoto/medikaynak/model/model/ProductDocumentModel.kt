/*
 * Pairs product document entities and their sync state for the Model base, and adds a user
 * document outside the base data.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.ProductDocumentEntity
import com.quanoto.medikaynak.model.entity.UserDocumentEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * Leaving out document gives UserDocumentEntity.EMPTY.
 */
data class ProductDocumentModel(
    override val state: SyncState,
    override val data: List<ProductDocumentEntity>,
    val document: UserDocumentEntity = UserDocumentEntity.EMPTY,
) : Model<List<ProductDocumentEntity>>(state, data)
