/*
 * Request body with two required, non-null strings: password and passwordAgain.
 */
package com.quanoto.medikaynak.net.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordRequest(
        val password: String,
        val passwordAgain: String
)
