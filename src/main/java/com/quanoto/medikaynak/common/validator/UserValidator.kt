package com.quanoto.medikaynak.common.validator

import com.quanoto.medikaynak.model.entity.UserEntity
import javax.inject.Inject

/**
 * A user is valid once signed in: not the EMPTY placeholder and carrying a server id.
 */
class UserValidator @Inject constructor() : Validator<UserEntity> {

    override fun validate(value: UserEntity): Boolean = value != UserEntity.EMPTY && value.id != null
}
