/*
 * Converts UserEventEntity to and from JSON objects with the keys id, title, imageUrl, location,
 * shareLink and date. fromJson reads the keys in any order into locals and records in a bit mask
 * which ones appeared. It then builds the object through the Kotlin defaults constructor, which is
 * found once by reflection and cached in constructorRef. toJson writes all six keys in a fixed
 * order, passing the values to one shared Long adapter and one shared String adapter taken from
 * the Moshi instance.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class UserEventEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UserEventEntity>() {
    /**
     * The position of each name here is the case number that selectName returns in fromJson, so
     * this order must stay in step with those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "title",
        "imageUrl",
        "location",
        "shareLink",
        "date")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * Cached after the first lookup; concurrent first calls may each do the lookup, and whichever
     * stores last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<UserEventEntity>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("UserEventEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): UserEventEntity {
        var id: Long? = null
        var title: String? = null
        var imageUrl: String? = null
        var location: String? = null
        var shareLink: String? = null
        var date: Long? = null
        // Each field read clears its bit; set bits tell the constructor to use the default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra JSON
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // Bit n stands for constructor parameter n: -2 clears bit 0 for id, -3 bit 1, and
                // so on up to -33 for bit 5 (date). For input holding only title, mask0 ends as
                // -3, so the other five properties take their null defaults; a repeated key just
                // overwrites the earlier value.
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    shareLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    date = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
            }
        }
        reader.endObject()
        // The parameters are the six properties, then the Int mask, then the marker type; null is
        // passed for the marker.
        val localConstructor = this.constructorRef ?: UserEventEntity::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            id,
            title,
            imageUrl,
            location,
            shareLink,
            date,
            mask0,
            null
        )
    }


    override fun toJson(writer: JsonWriter, value: UserEventEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each key is always written, even when its property is null; the nested adapter decides
        // how a null value appears.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)

        writer.name("location")
        nullableStringAdapter.toJson(writer, value.location)

        writer.name("shareLink")
        nullableStringAdapter.toJson(writer, value.shareLink)

        writer.name("date")
        nullableLongAdapter.toJson(writer, value.date)

        writer.endObject()
    }
}
