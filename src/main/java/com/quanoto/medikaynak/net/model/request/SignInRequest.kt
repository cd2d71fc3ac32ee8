/*
 * Two required strings, email and password, with no defaults.
 */
package com.quanoto.medikaynak.net.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInRequest(val email: String, val password: String)
