package com.quanoto.medikaynak.common.validator

/**
 * Answers whether a value passes a check; used as the sign-in gate for user-only content.
 */
interface Validator<T> {

    fun validate(value: T): Boolean
}
