/*
 * Reads and writes CalculationToolsRequest as JSON for Moshi. fromJson decodes each known key with
 * a nested adapter, clears the matching bit of mask0 and skips unknown keys. It then calls the
 * Kotlin defaults constructor, which is located by reflection on first use and reused afterwards.
 * toJson writes tags and then cursor, even when they are null, leaving null handling to the nested
 * adapters and the writer.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.TagEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CalculationToolsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CalculationToolsRequest>() {

    @Volatile
    private var constructorRef: Constructor<CalculationToolsRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options
        .of("tags", "cursor")

    private val nullableListOfTagEntityAdapter: JsonAdapter<List<TagEntity>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TagEntity::class.java),
        emptySet(), "tags"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter(String::class.java, emptySet(), "cursor")

    override fun fromJson(reader: JsonReader): CalculationToolsRequest {
        var tags: List<TagEntity>? = null
        var cursor: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other name; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    tags = nullableListOfTagEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cursor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The synthetic defaults constructor applies defaults for the unset bits
        val localConstructor: Constructor<CalculationToolsRequest> = this.constructorRef
            ?: CalculationToolsRequest::class.java.getDeclaredConstructor(
                List::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: an empty JSON object leaves mask0 at -1, with every bit set, so both properties
        // take their null defaults.
        return localConstructor.newInstance(
            tags,
            cursor,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CalculationToolsRequest?) {
        // A null request is rejected here; wrapping this adapter with nullSafe() writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        nullableListOfTagEntityAdapter.toJson(writer, value.tags)
        writer.name("cursor")
        nullableStringAdapter.toJson(writer, value.cursor)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CalculationToolsRequest)"
    }
}
