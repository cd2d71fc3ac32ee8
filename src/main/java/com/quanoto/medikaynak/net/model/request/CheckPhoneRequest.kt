/*
 * Request body holding one required, non-null phone string.
 */
package com.quanoto.medikaynak.net.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckPhoneRequest(
    val phone: String
)
