/*
 * Holds a sync state and a personal-info entity for the Model base, and also carries the user and
 * the workplace options; only state and data are passed to Model.
 */
package com.quanoto.medikaynak.model.model

import com.quanoto.medikaynak.model.entity.PersonalInfoEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.entity.WorkplacePickableEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class PersonalInfoModel(
    override val state: SyncState,
    override val data: PersonalInfoEntity,
    val user: UserEntity,
    val workplaces: List<WorkplacePickableEntity>
): Model<PersonalInfoEntity>(state, data)
