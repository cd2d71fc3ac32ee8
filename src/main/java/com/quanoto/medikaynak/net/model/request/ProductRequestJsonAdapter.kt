/*
 * Reads and writes ProductRequest as a JSON object with tags and cursor, both optional. List
 * elements are handled by whatever TagEntity adapter the Moshi instance supplies. A missing key or
 * a null value only leaves that field null; unknown keys are skipped.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.TagEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tags", "cursor")

    /**
     * Resolved for the parameterized type List<TagEntity>, so Moshi's collection handling decodes
     * each element with the TagEntity adapter.
     */
    private val nullableListOfTagEntityAdapter: JsonAdapter<List<TagEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TagEntity::class.java),
      emptySet(), "tags")

    private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cursor")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ProductRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductRequest {
        var tags: List<TagEntity>? = null
        var cursor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> tags = nullableListOfTagEntityAdapter.fromJson(reader)
                1 -> cursor = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {} yields ProductRequest(tags = null, cursor = null).
        return ProductRequest(
            tags = tags,
            cursor = cursor
        )
    }

    /**
     * Null fields are handed to the nullable adapters rather than being skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: ProductRequest?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        nullableListOfTagEntityAdapter.toJson(writer, value_.tags)
        writer.name("cursor")
        nullableStringAdapter.toJson(writer, value_.cursor)
        writer.endObject()
    }
}
