/*
 * Reads and writes ChangeContentPreferenceRequest as a JSON object with the single key "tags", and
 * hands the array to a Moshi adapter for List<TagEntity>. fromJson skips unknown keys and rejects
 * a tags value that is null or missing, while toJson writes the one key back out.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.TagEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChangeContentPreferenceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeContentPreferenceRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tags")

    /**
     * Built from the parameterized type List<TagEntity>, so Moshi can resolve the element adapter
     * that the erased List class alone would not give.
     */
    private val listOfTagEntityAdapter: JsonAdapter<List<TagEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TagEntity::class.java), emptySet(), "tags")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ChangeContentPreferenceRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ChangeContentPreferenceRequest {
        var tags: List<TagEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once, but an absent key is only caught after the
                // object closes. If the key repeats, the last value wins.
                0 -> tags = listOfTagEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point with tags still null means the key never appeared, so the error
        // reports a missing property.
        return ChangeContentPreferenceRequest(
                tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
        )
    }

    /**
     * Null input throws; callers that need null output must use the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: ChangeContentPreferenceRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        listOfTagEntityAdapter.toJson(writer, value.tags)
        writer.endObject()
    }
}
