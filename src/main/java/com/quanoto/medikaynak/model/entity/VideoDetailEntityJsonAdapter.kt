/*
 * Converts VideoDetailEntity to and from JSON with Moshi, one property per key. fromJson matches
 * keys against the precomputed options table, keeps each value in a local and records in a bit
 * mask which keys were seen. It then builds the object through the Kotlin default-argument
 * constructor, which is found by reflection and cached after first use. toJson writes every
 * property in a fixed order through the shared adapter for its type. The relative list goes
 * through a list adapter that resolves a VideoDetailEntity adapter in turn, so nested records are
 * handled recursively.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoDetailEntityJsonAdapter(moshi: Moshi) : JsonAdapter<VideoDetailEntity>() {
    /**
     * The position of each name here is the index selectName returns. The when branches in
     * fromJson, and the bit each branch clears, depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "title", "caption", "categoryType", "imageUrl",
            "videoUrl", "date", "duration", "r", "m", "start", "end", "p", "type", "relative"
        )

    /**
     * One adapter serves every field of its type, so this instance also reads date and duration.
     * The last argument only names a field for Moshi's error reporting.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "start")

    private val nullableListOfVideoDetailEntityAdapter: JsonAdapter<List<VideoDetailEntity>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                VideoDetailEntity::class.java
            ), emptySet(), "relative"
        )

    @Volatile
    private var constructorRef: Constructor<VideoDetailEntity>? = null
    override fun toString(): String {
        // 39 is the exact length of the result: 21 + 17 + 1 characters.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("VideoDetailEntity").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): VideoDetailEntity {
        var id: Long? = null
        var title: String? = null
        var caption: String? = null
        var categoryType: String? = null
        var imageUrl: String? = null
        var videoUrl: String? = null
        var date: Long? = null
        var duration: Long? = null
        var r: String? = null
        var m: String? = null
        var start: Int? = null
        var end: Int? = null
        var p: String? = null
        var type: String? = null
        var relative: List<VideoDetailEntity>? = null
        // All 32 bits start set. Each key seen clears the bit at its option index, and the
        // constructor treats a still-set bit as "use this parameter's default".
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // 0xFFFFFFFE clears bit 0 for option 0. Each later branch clears bit n for
                    // option n; for example, title at index 1 uses 0xFFFFFFFD.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    categoryType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 0xFFFFFFEF.toInt())
                }
                5 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    date = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    duration = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    r = nullableStringAdapter.fromJson(reader)
                    // From index 8 on, the cleared bit moves into the second byte; 0xFFFFFEFF is
                    // bit 8.
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    m = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    start = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    end = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    p = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    relative = nullableListOfVideoDetailEntityAdapter.fromJson(reader)
                    mask = mask and 0xFFFFBFFF.toInt()
                }
            }
        }
        reader.endObject()
        // Copying into a local means the volatile field is read only once when the constructor is
        // already cached.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // This is the synthetic constructor Kotlin emits for default arguments. It takes the
            // 15 properties in declaration order, then the int mask, then a marker parameter.
            localConstructor = VideoDetailEntity::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor
        }

        // For example, {"id":5,"title":null} leaves mask 0xFFFFFFFC, so id and title take the
        // parsed 5 and null while the rest fall back to their defaults. Every default is null
        // here, so a missing key and an explicit null give the same result. The trailing null
        // fills the marker slot.
        return localConstructor!!.newInstance(
            id,
            title,
            caption,
            categoryType,
            imageUrl,
            videoUrl,
            date,
            duration,
            r,
            m,
            start,
            end,
            p,
            type,
            relative,
            mask, /*DefaultConstructorMarker*/
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoDetailEntity?) {
        // Null handling is left to a nullSafe wrapper, so a bare call with null throws.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A key is written for every property, null or not. Whether a null value actually appears
        // in the output depends on the writer's serializeNulls setting.
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value.caption)
        writer.name("categoryType")
        nullableStringAdapter.toJson(writer, value.categoryType)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value.videoUrl)
        writer.name("date")
        nullableLongAdapter.toJson(writer, value.date)
        writer.name("duration")
        nullableLongAdapter.toJson(writer, value.duration)
        writer.name("r")
        nullableStringAdapter.toJson(writer, value.r)
        writer.name("m")
        nullableStringAdapter.toJson(writer, value.m)
        writer.name("start")
        nullableIntAdapter.toJson(writer, value.start)
        writer.name("end")
        nullableIntAdapter.toJson(writer, value.end)
        writer.name("p")
        nullableStringAdapter.toJson(writer, value.p)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("relative")
        // Each nested record is written through the VideoDetailEntity adapter again, so chains of
        // relative lists are emitted recursively to any depth.
        nullableListOfVideoDetailEntityAdapter.toJson(writer, value.relative)
        writer.endObject()
    }
}
