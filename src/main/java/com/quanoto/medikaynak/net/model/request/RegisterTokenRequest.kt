/*
 * Request body holding an optional token, with EMPTY as a shared instance that has no token.
 */
package com.quanoto.medikaynak.net.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterTokenRequest(
    val token: String? = null,
) {
    companion object {
        val EMPTY = RegisterTokenRequest()
    }
}
