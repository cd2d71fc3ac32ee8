/*
 * Carries ProductKubKtEntity items and their sync state into Model, with a user document kept
 * beside data rather than inside it.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.ProductKubKtEntity
import com.quanoto.medikaynak.model.entity.UserDocumentEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * document falls back to UserDocumentEntity.EMPTY when it is not given.
 */
data class ProductKubKtModel(
    override val state: SyncState,
    override val data: List<ProductKubKtEntity>,
    val document: UserDocumentEntity = UserDocumentEntity.EMPTY,
) : Model<List<ProductKubKtEntity>>(state, data)
