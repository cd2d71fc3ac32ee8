/*
 * Converts MedipodEntity to and from JSON with Moshi, matching the twelve key names in options by
 * index. fromJson reads keys in any order into locals, clears one bit in mask for each key it
 * finds and skips unknown keys. It then builds the entity through the Kotlin synthetic
 * default-arguments constructor, which it finds once by reflection and caches in constructorRef.
 * toJson writes the same twelve keys in a fixed order. Nested items go through a list adapter that
 * Moshi resolves for MedipodEntity, so trees of any depth pass through in both directions.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MedipodEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MedipodEntity>() {

    /**
     * The index in this list is what selectName returns and what the when branches in fromJson
     * match, so the order must stay in step with those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "type", "date", "duration", "imageUrl", "backgroundImageUrl", "audioUrl","contentType","favorited","count", "items")

    /**
     * One adapter serves id, date, duration and count; the name passed here only labels error
     * messages.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "favorited")

    private val nullableListOfMedipodEntityAdapter: JsonAdapter<List<MedipodEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MedipodEntity::class.java),emptySet(),"items")

    @Volatile
    private var constructorRef: Constructor<MedipodEntity>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MedipodEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): MedipodEntity {
        var id: Long? = null
        var title: String? = null
        var type: String? = null
        var date: Long? = null
        var duration: Long? = null
        var imageUrl :String? = null
        var backgroundImageUrl :String? = null
        var audioUrl: String? = null
        var contentType :String? = null
        var favorited: Boolean? = null
        var count: Long? = null
        var items: List<MedipodEntity>? = null

        // All bits set means every parameter takes its default, and bit n is cleared when key n of
        // options is read. For example, reading only id and title leaves 0xFFFFFFFC. Every default
        // is null, so a missing key and an explicit JSON null give the same field value.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = (mask.toUInt() and 0xFFFFFFFEu).toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = (mask.toUInt() and 0xFFFFFFFDu).toInt()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = (mask.toUInt() and 0xFFFFFFFBu).toInt()
                }
                3 -> {
                    date = nullableLongAdapter.fromJson(reader)
                    mask = (mask.toUInt() and 0xFFFFFFF7u).toInt()
                }
                4 -> {
                    duration = nullableLongAdapter.fromJson(reader)
                    mask = (mask.toUInt() and 0xFFFFFFEFu).toInt()
                }
                5 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = (mask.toUInt() and 0xFFFFFFDFu).toInt()
                }
                6 -> {
                    backgroundImageUrl = nullableStringAdapter.fromJson(reader)
                    mask = (mask.toUInt() and 0xFFFFFFBFu).toInt()
                }
                7 -> {
                    audioUrl = nullableStringAdapter.fromJson(reader)
                    mask = (mask.toUInt() and 0xFFFFFF7Fu).toInt()
                }
                8 -> {
                    contentType = nullableStringAdapter.fromJson(reader)
                    mask = (mask.toUInt() and 0xFFFFFEFFu).toInt()
                }
                9 -> {
                    favorited = nullableBooleanAdapter.fromJson(reader)
                    mask = (mask.toUInt() and 0xFFFFFDFFu).toInt()
                }
                10 -> {
                    count = nullableLongAdapter.fromJson(reader)
                    mask = (mask.toUInt() and 0xFFFFFBFFu).toInt()
                }
                11 -> {
                    items = nullableListOfMedipodEntityAdapter.fromJson(reader)
                    mask = (mask.toUInt() and 0xFFFFF7FFu).toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<MedipodEntity>? = this.constructorRef
        // The parameter list is the twelve property types plus the int mask and the marker type,
        // which matches the constructor Kotlin generates for default arguments.
        val constructor: Constructor<MedipodEntity> = localConstructor ?: MedipodEntity::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Long::class.javaObjectType,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The trailing null fills the marker slot, and mask tells the constructor which arguments
        // to replace with their defaults.
        return constructor.newInstance(
            id,
            title,
            type,
            date,
            duration,
            imageUrl,
            backgroundImageUrl,
            audioUrl,
            contentType,
            favorited,
            count,
            items,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: MedipodEntity?) {
        if (value == null) {
            // A null top-level value is rejected instead of written; callers that want JSON null
            // must wrap this adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named even when its value is null; whether null values appear in the output
        // is left to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("date")
        nullableLongAdapter.toJson(writer, value.date)
        writer.name("duration")
        nullableLongAdapter.toJson(writer, value.duration)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("backgroundImageUrl")
        nullableStringAdapter.toJson(writer, value.backgroundImageUrl)
        writer.name("audioUrl")
        nullableStringAdapter.toJson(writer, value.audioUrl)
        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value.contentType)
        writer.name("favorited")
        nullableBooleanAdapter.toJson(writer, value.favorited)
        writer.name("count")
        nullableLongAdapter.toJson(writer, value.count)
        writer.name("items")
        // Each child is written through the MedipodEntity adapter again, so nested items are
        // serialized recursively.
        nullableListOfMedipodEntityAdapter.toJson(writer, value.items)

        writer.endObject()
    }

}
