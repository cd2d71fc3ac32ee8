/*
 * Maps an API Response to a Resource as an RxJava Function, picking Success or Failure from the
 * status code.
 */
package com.quanoto.medikaynak.util

import com.quanoto.medikaynak.net.model.response.Resource
import com.quanoto.medikaynak.net.model.response.Response

import io.reactivex.functions.Function

internal class ToResourceMapper<T : Any, R : Any> : Function<Response<T?>, Resource<T>> {

    public override fun apply(response: Response<T?>): Resource<T> {
        val code: Int = response.code

        // Codes from 200 to 299 inclusive count as success. For example, 204 yields Success and
        // 300 yields Failure, and only Failure carries the two message fields.
        if (200 > code || 299 < code) {
            return Resource.Failure<T>(
                code = code,
                message = response.message,
                messageFriendly = response.messageFriendly
            )
        }

        return Resource.Success<T>(
            code = code,
            data = response.data,
            cursor = response.cursor
        )
    }

}
