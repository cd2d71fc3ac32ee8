/*
 * Converts ChangePasswordRequest to and from a JSON object with "password" and "passwordAgain"
 * string keys, using one String adapter for both. fromJson accepts the keys in any order and skips
 * unknown names. A null value fails as soon as it is read, and a missing key fails only once the
 * object has closed. toJson writes both keys in a fixed order.
 */
package com.quanoto.medikaynak.net.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePasswordRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("password",
        "passwordAgain")

    /**
     * One adapter serves both fields because they share the String type; the "password" name
     * passed here is the only one Moshi receives.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "password")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ChangePasswordRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ChangePasswordRequest {
        var password: String? = null
        var passwordAgain: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected with an unexpectedNull error that names the
                // field. If the key repeats, the last value is kept.
                0 -> password = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("password", "password", reader)
                1 -> passwordAgain = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("passwordAgain", "passwordAgain", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are checked in order, so if both keys are missing, the error names
        // password.
        return ChangePasswordRequest(
                password = password ?: throw Util.missingProperty("password", "password", reader),
                passwordAgain = passwordAgain ?: throw Util.missingProperty("passwordAgain", "passwordAgain", reader)
        )
    }

    /**
     * Null input throws rather than writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ChangePasswordRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("passwordAgain")
        stringAdapter.toJson(writer, value.passwordAgain)
        writer.endObject()
    }
}
