/*
 * Converts SignInRequest to and from a JSON object with the keys email and password, using one
 * shared String adapter for both values. Reading walks the object once, keeps the last value seen
 * for each key and builds the request only after the object is closed. Writing emits both keys in
 * a fixed order.
 */
package com.quanoto.medikaynak.net.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignInRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SignInRequest>() {
    /**
     * selectName returns positions in this list, so 0 is email and 1 is password; reordering it
     * breaks the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    override fun toString(): String = "GeneratedJsonAdapter(" + "SignInRequest" + ")"

    override fun fromJson(reader: JsonReader): SignInRequest {
        var email: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key present with a JSON null fails at once, while an absent key fails only after
            // endObject, when the constructor arguments are checked.
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "email",
                        "email",
                        reader
                    )
                1 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "password",
                        "password",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SignInRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SignInRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }
}
