/*
 * Converts a video request to and from a JSON object with the keys "tags" and "cursor". fromJson
 * accepts the keys in any order and records in a bit mask which ones appeared. It then passes the
 * values and that mask to a constructor found by reflection, so absent keys take the class's own
 * defaults. toJson always writes both keys and hands each value to the Moshi adapter for its type.
 * The constructor is looked up once and cached in a volatile field that every call shares.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.TagEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoRequest>() {

    /**
     * The key order here fixes the indexes that selectName returns: 0 for tags and 1 for cursor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tags", "cursor")

    private val nullableListOfTagEntityAdapter: JsonAdapter<List<TagEntity>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TagEntity::class.java),
            emptySet(),
            "tags"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cursor")

    @Volatile
    private var constructorRef: Constructor<VideoRequest>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("VideoRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): VideoRequest {
        var tags: List<TagEntity>? = null
        var cursor: String? = null

        // All bits start set, and a bit is cleared once its key is read. For example, the input
        // {"cursor":"x"} clears only bit 1, which gives -3 and leaves bit 0 set so that tags takes
        // its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tags = nullableListOfTagEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cursor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // An unknown key makes selectName return -1 without consuming the name, so
                    // both the name and its value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The synthetic defaults constructor applies default values for fields whose mask bit is still set
        val localConstructor: Constructor<VideoRequest> = this.constructorRef
            ?: VideoRequest::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            tags,
            cursor,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tags")
        nullableListOfTagEntityAdapter.toJson(writer, value.tags)
        writer.name("cursor")
        nullableStringAdapter.toJson(writer, value.cursor)
        writer.endObject()
    }
}
