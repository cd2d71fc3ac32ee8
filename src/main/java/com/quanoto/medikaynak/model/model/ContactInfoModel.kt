/*
 * Pairs a ContactInfoEntity with a SyncState; as a data class, two instances with equal state and
 * entity compare equal.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.ContactInfoEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ContactInfoModel(
    override val state: SyncState,
    override val data: ContactInfoEntity
) : Model<ContactInfoEntity>(state, data)
