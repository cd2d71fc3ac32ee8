/*
 * Wraps a ConfigEntity and its SyncState as one MVI model, and can also carry a webinar entity and
 * a meeting entity next to the configuration.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.ConfigEntity
import com.quanoto.medikaynak.model.entity.MeetingEntity
import com.quanoto.medikaynak.model.entity.WebinarEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ConfigModel(
    override val state: SyncState,
    override val data: ConfigEntity,
    val webinar: WebinarEntity = WebinarEntity.EMPTY,
    val meeting: MeetingEntity = MeetingEntity.EMPTY
) : Model<ConfigEntity>(state, data)
