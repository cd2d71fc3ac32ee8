/*
 * Converts WorkplacePickableEntity to and from JSON with Moshi, reading and writing only id and
 * title. fromJson collects the fields that are present and records which ones it saw in a bit
 * mask. It then builds the object through the data class's defaults-filling constructor, so state
 * comes out as its default false.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
class WorkplacePickableEntityJsonAdapter(moshi: Moshi) : JsonAdapter<WorkplacePickableEntity>() {

    /**
     * Index 0 is id and 1 is title; selectName returns -1 for any other key, including state.
     */
    private val options = JsonReader.Options.of("id", "title")

    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<WorkplacePickableEntity>? = null

    override fun toString() = buildString(45) {
        append("GeneratedJsonAdapter(").append("WorkplacePickableEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): WorkplacePickableEntity? {
        var id: Long? = null
        var title: String? = null
        // Each property read clears its bit, so the defaults constructor only fills in missing ones
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // Clears bit 0; for example, a body of only {"id":5} leaves mask0 at -2, so
                    // title and state take their defaults.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The reflective constructor lookup runs on first use and is then reused through
        // constructorRef.
        val localConstructor = constructorRef
                ?: WorkplacePickableEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The null passed for state is ignored because its mask bit is still set.
        return localConstructor.newInstance(id, title, null, mask0, null)
    }

    /**
     * state is never written, so a round trip through this adapter resets it.
     */
    override fun toJson(writer: JsonWriter, value: WorkplacePickableEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
