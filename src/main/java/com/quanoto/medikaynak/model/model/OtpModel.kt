/*
 * Wraps an OtpEntity with its sync state; the related UserEntity rides along as an extra field the
 * Model base never receives.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.OtpEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class OtpModel(
        override val state: SyncState,
        override val data: OtpEntity,
        val user: UserEntity
) : Model<OtpEntity>(state, data)
