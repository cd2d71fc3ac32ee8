/*
 * Converts UserVideoEntity to and from JSON objects for Moshi. fromJson matches each key against
 * the options table by index, reads the value with the nullable Long or String adapter, and clears
 * that index's bit in a mask. It then builds the object through the Kotlin defaults constructor,
 * which is looked up reflectively once and cached, so keys that never appeared take their declared
 * defaults. toJson writes all six keys in a fixed order, nulls included.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserVideoEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserVideoEntity>() {

    /**
     * Key order here fixes the index selectName returns and the mask bit each field owns: id is
     * bit 0 and date is bit 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "imageUrl",
            "videoUrl", "shareLink", "date")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * Constructor cache. Volatile so other threads see it once it is set; a race only means it may
     * be looked up more than once.
     */
    @Volatile
    private var constructorRef: Constructor<UserVideoEntity>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("UserVideoEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): UserVideoEntity? {
        var id: Long? = null
        var title: String? = null
        var imageUrl: String? = null
        var videoUrl: String? = null
        var shareLink: String? = null
        var date: Long? = null
        // All bits set means every constructor parameter takes its default. Reading a key clears
        // its bit, even when the JSON value is null.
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
                    // A repeated key overwrites the earlier value, and its bit is simply cleared
                    // again.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    shareLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    date = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Looks up the constructor with the six field types plus an Int mask and the marker type.
        // For example, with only id and date present, mask0 is 0xFFFFFFDE, so bits 1 to 4 stay set
        // and title through shareLink come from their defaults.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<UserVideoEntity> = constructorRef ?:
                UserVideoEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(id, title, imageUrl, videoUrl, shareLink, date, mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: UserVideoEntity?) {
        // Null values are refused here; writing a nullable value needs the adapter wrapped by
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value.videoUrl)
        writer.name("shareLink")
        nullableStringAdapter.toJson(writer, value.shareLink)
        writer.name("date")
        nullableLongAdapter.toJson(writer, value.date)
        writer.endObject()
    }
}
