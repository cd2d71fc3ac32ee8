/*
 * Converts PharmaEntity to and from a JSON object with the keys id, title, caption and url.
 * Reading walks the object once and stores each known value. For each key it sees, it also clears
 * one bit of a mask. It then builds the entity through a reflectively found constructor that takes
 * this mask, so keys missing from the JSON get the class's default values. That constructor is
 * looked up on the first read and reused afterwards, and writing emits the same four keys in a
 * fixed order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NullableBooleanElvis", "DEPRECATION")
class PharmaEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PharmaEntity>() {
    /**
     * The index of each name here is what selectName returns and what the when branches below rely
     * on: 0 id, 1 title, 2 caption, 3 url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "caption", "url")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<PharmaEntity>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PharmaEntity)"
    }

    override fun fromJson(reader: JsonReader): PharmaEntity? {
        var id: Long? = null
        var title: String? = null
        var caption: String? = null
        var url: String? = null
        reader.beginObject()
        // Starts with every bit set, meaning every constructor parameter uses its default; a key
        // that is present, even with a JSON null, clears its bit so the read value is used.
        // Example: {"title":"A"} leaves mask = 0xFFFFFFFD, so only title comes from the JSON.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { /* id */
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> { /* title */
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> { /* caption */
                    caption = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> { /* url */
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> { /* unknown */
                    // A name not in options gives -1; both the name and its value have to be
                    // skipped so the reader lands on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The first read looks the constructor up and stores it; @Volatile makes the stored
        // reference visible to reads on other threads.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<PharmaEntity> = this.constructorRef
                                                          ?: PharmaEntity::class.java.getDeclaredConstructor(
                                                              Long::class.javaObjectType, String::class.java,
                                                              String::class.java, String::class.java,
                                                              String::class.java, String::class.java,
                                                              Int::class.javaPrimitiveType,
                                                              Util.DEFAULT_CONSTRUCTOR_MARKER
                                                          ).also { this.constructorRef = it }
        // Parameters five and six get null, and their mask bits (4 and 5) are never cleared, so
        // they always take their defaults; the trailing marker argument is null.
        return localConstructor.newInstance(
            id, title, caption, url, null, null,
            mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: PharmaEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four keys are written on every call, in the same order as options.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value.caption)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

}
