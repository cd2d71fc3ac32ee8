/*
 * Reads and writes a ResolveRequest as a JSON object with two required string fields, url and
 * type. Names are matched by index against an options table and unknown names are skipped. A null
 * or absent field makes reading throw Moshi's JsonDataException.
 */
package com.quanoto.medikaynak.net.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResolveRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResolveRequest>() {
    /**
     * The order here fixes the selectName results below: 0 for url, 1 for type, -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): ResolveRequest {
        var url: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so {"url":"a","url":"b"} reads as url
            // b.
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResolveRequest(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Both fields are always written, url first, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value: ResolveRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResolveRequest)"
}
