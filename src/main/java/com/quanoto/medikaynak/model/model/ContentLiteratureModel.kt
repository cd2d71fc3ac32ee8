/*
 * Carries only a Boolean flag as its payload, passed to the base Model with the SyncState.
 */
package com.quanoto.medikaynak.model.model

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ContentLiteratureModel(
    override val state: SyncState,
    override val data: Boolean
) : Model<Boolean>(state, data)
