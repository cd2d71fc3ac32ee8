/*
 * Represents an outcome as either Success, with a code and optional data and cursor, or Failure,
 * with a code and optional messages.
 */
package com.quanoto.medikaynak.net.model.response

sealed class Resource<T> {
    data class Success<T>(
        val code: Int,
        val data: T? = null,
        val cursor: String? = null
    ) : Resource<T>()

    data class Failure<T>(
        val code: Int,
        val message: String? = null,
        val messageFriendly: String? = null
    ) : Resource<T>()
}
