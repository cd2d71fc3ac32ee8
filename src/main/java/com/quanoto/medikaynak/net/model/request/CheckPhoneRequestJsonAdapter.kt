/*
 * Converts CheckPhoneRequest to and from a JSON object with the single string key "phone".
 * fromJson skips any other key and throws if phone is null or absent, while toJson writes only
 * that one key.
 */
package com.quanoto.medikaynak.net.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckPhoneRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckPhoneRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phone")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CheckPhoneRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckPhoneRequest {
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here straight away, and a repeated key replaces the earlier
                // value.
                0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null phone at this point means the key never appeared, so the error raised is
        // missingProperty, not unexpectedNull.
        return CheckPhoneRequest(
                phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
        )
    }

    /**
     * Null input throws; wrap the adapter with nullSafe to write nulls.
     */
    override fun toJson(writer: JsonWriter, value: CheckPhoneRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }
}
