/*
 * Converts TreatmentEntity to and from JSON objects keyed id and title, using Moshi's nullable
 * Long and String adapters for the values. fromJson records in a bitmask which keys it saw and
 * builds the entity through a reflected constructor, which it looks up once and keeps in
 * constructorRef. toJson writes both keys in a fixed order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TreatmentEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TreatmentEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Set on the first fromJson call and reused after that; Volatile lets other threads see the
     * stored constructor instead of repeating the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TreatmentEntity>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("TreatmentEntity").append(')')
        }

    override fun fromJson(reader: JsonReader): TreatmentEntity {
        var id: Long? = null
        var title: String? = null
        // Starts with every bit set, and a set bit makes the constructor use that parameter's
        // default. Reading id clears bit 0 and reading title clears bit 1, so for {"id":5} the
        // mask ends as -2 and only title falls back to its default. An explicit JSON null still
        // clears the bit, so the field gets null rather than its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Finds the constructor form Kotlin uses for parameters with defaults: the two values,
        // then the int mask and a marker argument that is passed as null.
        val localConstructor: Constructor<TreatmentEntity> = this.constructorRef
            ?: TreatmentEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(id, title, mask0, null)
    }

    /**
     * A null entity throws instead of being written. Null fields go to the nullable adapters, and
     * whether they appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: TreatmentEntity?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
