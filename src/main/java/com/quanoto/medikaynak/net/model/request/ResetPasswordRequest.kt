/*
 * Holds an optional email and phone, each null when omitted.
 */
package com.quanoto.medikaynak.net.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(
    val email: String? = null,
    val phone: String? = null
)
