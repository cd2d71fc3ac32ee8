/*
 * Converts AddOrUpdateNoteRequest to and from JSON with Moshi, handing the note object to Moshi's
 * UserNoteEntity adapter. Reading keeps the last note value seen and skips other keys, while
 * writing emits only the note key. The note is required, so reading fails when it is absent or
 * null.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.UserNoteEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddOrUpdateNoteRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddOrUpdateNoteRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("note")
    private val userNoteEntityAdapter: JsonAdapter<UserNoteEntity> = moshi.adapter<UserNoteEntity>(
        UserNoteEntity::class.java, emptySet(), "note"
    )

    /**
     * Fails on a null note inside the loop, and on an absent note after endObject.
     */
    override fun fromJson(reader: JsonReader): AddOrUpdateNoteRequest {
        var note: UserNoteEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    note = userNoteEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("note", "note", reader)
                }
                -1 -> {
                    // Both calls are needed so that the unknown key's whole value, nested parts
                    // included, is consumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddOrUpdateNoteRequest(
            note = note ?: throw Util.missingProperty("note", "note", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddOrUpdateNoteRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("note")
        userNoteEntityAdapter.toJson(writer, value.note)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AddOrUpdateNoteRequest)"
    }
}
