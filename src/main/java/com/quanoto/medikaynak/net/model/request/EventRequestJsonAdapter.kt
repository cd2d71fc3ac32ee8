/*
 * Converts EventRequest to and from a JSON object with the keys date, tags and cursor through
 * Moshi. The constructor resolves one delegate adapter per field from the given Moshi instance.
 * fromJson scans the object's names, matches each against the options table by index and passes
 * the value to the matching delegate. Every field may be absent or null, and unknown keys are
 * skipped. toJson writes all three names in a fixed order.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.TagEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EventRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventRequest>() {
    /**
     * The positions here (0 date, 1 tags, 2 cursor) must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "tags", "cursor")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "date")

    private val nullableListOfTagEntityAdapter: JsonAdapter<List<TagEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TagEntity::class.java),
        emptySet(), "tags")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cursor")

    /**
     * The capacity 34 is the exact length of "GeneratedJsonAdapter(EventRequest)": 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EventRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): EventRequest {
        var date: Long? = null
        var tags: List<TagEntity>? = null
        var cursor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in options.
            when (reader.selectName(options)) {
                0 -> date = nullableLongAdapter.fromJson(reader)
                1 -> tags = nullableListOfTagEntityAdapter.fromJson(reader)
                2 -> cursor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // The unknown value must also be consumed, or the next hasNext and selectName
                    // would read from the wrong position.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys leave a field null, so {} yields EventRequest(null, null, null).
        return EventRequest(
                date = date,
                tags = tags,
                cursor = cursor
                )
    }

    override fun toJson(writer: JsonWriter, value: EventRequest?) {
        // A null value is rejected here rather than written; nullable values need a nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        nullableLongAdapter.toJson(writer, value.date)
        writer.name("tags")
        nullableListOfTagEntityAdapter.toJson(writer, value.tags)
        writer.name("cursor")
        nullableStringAdapter.toJson(writer, value.cursor)
        writer.endObject()
    }
}
