/*
 * Request body pairing a required query string with a required integer type.
 */
package com.quanoto.medikaynak.net.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PharmaRequest(
    val query: String,
    val type: Int,
)
