/*
 * Converts TrueFalsePickableEntity to and from JSON using only id and title, since state is marked
 * Transient. fromJson tracks which keys appeared in a bitmask and builds the entity through a
 * reflected constructor cached in constructorRef. As a result, state always comes back as its
 * default. toJson writes id and title in that order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrueFalsePickableEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TrueFalsePickableEntity>() {

    /**
     * state is not listed, so a state key in the input falls into the -1 branch and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    @Volatile
    private var constructorRef: Constructor<TrueFalsePickableEntity>? = null

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("TrueFalsePickableEntity").append(')')
        }

    override fun fromJson(reader: JsonReader): TrueFalsePickableEntity {
        var id: Long? = null
        var title: String? = null
        // Reading id clears bit 0 and reading title clears bit 1. Bit 2, which belongs to state,
        // is never cleared, so the constructor uses state's default false and ignores the null
        // passed for it. For {"id":4} the mask ends as -2.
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
        val localConstructor: Constructor<TrueFalsePickableEntity> = this.constructorRef
            ?: TrueFalsePickableEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(id, title, null, mask0, null)
    }

    /**
     * Writes only id and title, so state is always missing from the output.
     */
    override fun toJson(writer: JsonWriter, value_: TrueFalsePickableEntity?) {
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
