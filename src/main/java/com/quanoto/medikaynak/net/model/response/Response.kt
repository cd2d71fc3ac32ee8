/*
 * Models a response envelope with a status code, two messages, a payload of type T and a cursor.
 */
package com.quanoto.medikaynak.net.model.response

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Response<T>(
    val code: Int,
    val message: String?,
    val messageFriendly: String?,
    val data: T?,
    val cursor: String?
)
