/*
 * Converts CalculationToolsEntity to and from JSON objects with the keys id, title, caption, url
 * and tag, passing each value to a nullable adapter taken from the supplied Moshi instance.
 * fromJson accepts keys in any order and ignores unknown ones. It marks each key it sees in a bit
 * mask, then builds the object through the data class's synthetic defaults constructor, so absent
 * keys take their declared defaults. That constructor is looked up once and cached. toJson writes
 * all five keys in a fixed order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CalculationToolsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CalculationToolsEntity>() {
    /**
     * selectName returns each name's index here, so 0 is id and 4 is tag, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "caption",
            "url", "tag")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * The name argument is the property Moshi reports in errors; this one adapter also serves
     * caption and url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "title")

    private val nullableTagEntityAdapter: JsonAdapter<TagEntity?> =
            moshi.adapter<TagEntity?>(TagEntity::class.java, emptySet(), "tag")

    /**
     * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CalculationToolsEntity>? = null

    /**
     * 44 is the exact length of the result: 21 for the prefix, 22 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CalculationToolsEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): CalculationToolsEntity {
        var id: Long? = null
        var caption: String? = null
        var url: String? = null
        var title: String? = null
        var tag: TagEntity? = null
        // Each property read clears its bit, so the defaults constructor keeps the value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Any name missing from options comes back as -1.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // The mask starts with all bits set, and each key clears its own bit. For
                    // example, JSON with only id and url leaves 0xfffffff6, so title, caption and
                    // tag take their defaults. Because every default here is null, an absent key
                    // and an explicit null produce equal objects.
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
                2 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffbL.toInt()
                }
                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7L.toInt()
                }
                4 -> {
                    tag = nullableTagEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffefL.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<CalculationToolsEntity> = this.constructorRef ?:
                CalculationToolsEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java, TagEntity::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Cached after the first lookup, so later calls skip reflection.
                    this.constructorRef = it
                }
        // Argument order must match the parameter types above: the five properties, then the mask,
        // then null for the marker parameter.
        return localConstructor.newInstance(
                id,
                title,
                caption,
                url,
                tag,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: CalculationToolsEntity?) {
        // Null is refused here; a nullSafe() wrapper deals with null before this method is
        // reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value.caption)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("tag")
        nullableTagEntityAdapter.toJson(writer, value.tag)
        writer.endObject()
    }
}
