/*
 * Converts DigiPathRequest to and from JSON with Moshi, using a name table for lookup and two
 * child adapters: one for the tag list and one for the cursor. Neither property has a default, so
 * reading calls the primary constructor directly with no mask. Any key missing from the JSON
 * leaves its property null, and unknown keys are skipped.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.TagEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DigiPathRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DigiPathRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tags", "cursor")
    /**
     * Builds the parameterized List<TagEntity> type so that Moshi supplies a list adapter, which
     * delegates each element to the TagEntity adapter.
     */
    private val nullableListOfTagEntityAdapter: JsonAdapter<List<TagEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TagEntity::class.java),
        emptySet(), "tags")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cursor")

    override fun fromJson(reader: JsonReader): DigiPathRequest {
        var tags: List<TagEntity>? = null
        var cursor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Indexes 0 and 1 follow the order in options. A repeated key overwrites the
                // earlier value.
                0 -> tags = nullableListOfTagEntityAdapter.fromJson(reader)
                1 -> cursor = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DigiPathRequest(
            tags = tags,
            cursor = cursor
        )
    }

    /**
     * Writes tags before cursor and passes null values to the writer as null.
     */
    override fun toJson(writer: JsonWriter, value_: DigiPathRequest?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }

        writer.beginObject()
        writer.name("tags")
        nullableListOfTagEntityAdapter.toJson(writer, value_.tags)
        writer.name("cursor")
        nullableStringAdapter.toJson(writer, value_.cursor)
        writer.endObject()
    }

    /**
     * 37 is exactly the length of the built string.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DigiPathRequest").append(')')
    }
}
