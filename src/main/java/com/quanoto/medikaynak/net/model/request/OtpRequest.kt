/*
 * Both email and phone are optional and default to null when absent.
 */
package com.quanoto.medikaynak.net.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpRequest(
    val email: String? = null,
    val phone: String? = null,
)
