/*
 * Request body carrying a one-time code, with an optional email or phone.
 */
package com.quanoto.medikaynak.net.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpValidateRequest(
    val email: String? = null,
    val phone: String? = null,
    val code: String
)
