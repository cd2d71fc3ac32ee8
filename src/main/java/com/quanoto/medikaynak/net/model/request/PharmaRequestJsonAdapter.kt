/*
 * Reads and writes PharmaRequest as a JSON object with query and type, both required. Unknown keys
 * are skipped. Explicit nulls fail while reading, but missing keys fail only after the whole
 * object is consumed.
 */
package com.quanoto.medikaynak.net.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PharmaRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PharmaRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("query", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "query")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PharmaRequest").append(')')
    }

    /**
     * Returns non-null because every path either builds the object or throws.
     */
    override fun fromJson(reader: JsonReader): PharmaRequest {
        var query: String? = null
        var type: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the Options order; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> query = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("query", "query", reader)
                1 -> type = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        // Example: {"query":"x"} ends with type still null, so missingProperty reports type even
        // though query was read.
        return PharmaRequest(
            query = query ?: throw Util.missingProperty("query", "query", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Both fields are non-null, so both names are always written with real values.
     */
    override fun toJson(writer: JsonWriter, value_: PharmaRequest?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
