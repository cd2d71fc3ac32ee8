/*
 * Converts UserNoteEntity to and from JSON objects with the keys id, digiPathId, title, caption
 * and date. fromJson gathers the fields in any order into locals and tracks in mask0 which keys
 * appeared. It then calls the Kotlin defaults constructor, which is looked up by reflection once
 * and kept in constructorRef. toJson writes the five keys in a fixed order through one shared Long
 * adapter and one shared String adapter.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class UserNoteEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UserNoteEntity>() {
    /**
     * The position of each name is the selectName result handled in fromJson, so reordering this
     * list means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "digiPathId", "title", "caption", "date")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * Cached after the first lookup; concurrent first calls may each do the lookup, and the last
     * store is kept.
     */
    @Volatile
    private var constructorRef: Constructor<UserNoteEntity>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UserNoteEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): UserNoteEntity {
        var id: Long? = null
        var digiPathId: Long? = null
        var title: String? = null
        var caption: String? = null
        var date: Long? = null
        // Each field read clears its bit; set bits tell the constructor to use the default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // The masks clear bit 0 for id through bit 4 for date (-17). If the JSON holds
                // only id and date, mask0 is -1 and -2 and -17 = -18, so digiPathId, title and
                // caption use their null defaults; a repeated key just overwrites the earlier
                // value.
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    digiPathId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    date = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
            }
        }
        reader.endObject()
        // The parameter list holds the five properties followed by the Int mask and the marker
        // type; null is passed for the marker.
        val localConstructor = this.constructorRef ?: UserNoteEntity::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            id,
            digiPathId,
            title,
            caption,
            date,
            mask0,
            null
        )
    }


    override fun toJson(writer: JsonWriter, value: UserNoteEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its property is null, leaving the nested adapter to
        // decide how the null appears.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)

        writer.name("digiPathId")
        nullableLongAdapter.toJson(writer, value.digiPathId)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("caption")
        nullableStringAdapter.toJson(writer, value.caption)

        writer.name("date")
        nullableLongAdapter.toJson(writer, value.date)

        writer.endObject()
    }
}
