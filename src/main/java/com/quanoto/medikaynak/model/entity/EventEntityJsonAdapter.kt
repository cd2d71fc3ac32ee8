/*
 * Converts EventEntity to and from JSON objects keyed by its six property names. fromJson collects
 * the values and records in a bit mask which keys appeared, skipping unknown keys. It then builds
 * the entity through a constructor found by reflection and cached. toJson always writes all six
 * keys, including those whose values are null.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("Unused")
class EventEntityJsonAdapter(moshi: Moshi): JsonAdapter<EventEntity>() {

    /**
     * The position of each name here is the index selectName returns, so the when cases in
     * fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
            "imageUrl", "date", "shareLink", "location")

    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "title")

    /**
     * Volatile lets a constructor cached by one thread be seen by other threads; if two threads
     * race, the lookup only runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<EventEntity>? = null
    override fun toString() = buildString(33) { append("GeneratedJsonAdapter(").append("EventEntity").append(')') }


    override fun fromJson(reader: JsonReader): EventEntity? {
        var id: Long? = null
        var title: String? = null
        var imageUrl: String? = null
        var date: Long? = null
        var shareLink: String? = null
        var location: String? = null
        // The mask starts with every bit set, and each key found clears its own bit, from bit 0
        // for id up to bit 5 for location. For example, JSON holding only "id" ends with mask -1
        // and -2, which is -2.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> { id = nullableLongAdapter.fromJson(reader); mask = mask and 4294967294L.toInt()}
                 1 -> { title = nullableStringAdapter.fromJson(reader); mask = mask and 4294967293L.toInt()}
                 2 -> { imageUrl = nullableStringAdapter.fromJson(reader); mask = mask and 4294967291L.toInt()}
                 3 -> { date = nullableLongAdapter.fromJson(reader); mask = mask and 4294967287L.toInt()}
                 4 -> { shareLink = nullableStringAdapter.fromJson(reader); mask = mask and 4294967279L.toInt()}
                 5 -> { location = nullableStringAdapter.fromJson(reader); mask = mask and 4294967263L.toInt()}
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Kotlin's defaults constructor takes the trailing Int mask and a marker argument, and
        // each set bit makes that parameter take its default, which is null for every field here.
        val localConstructor = constructorRef ?: EventEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java, String::class.java, Long::class.javaObjectType, String::class.java,String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        return localConstructor.newInstance(id, title,imageUrl, date, shareLink, location,  mask, null)
    }

    override fun toJson(writer: JsonWriter, value: EventEntity?) {
        // This adapter never writes a null itself, so callers must wrap it with nullSafe to handle
        // null values.
        if(value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("date")
        nullableLongAdapter.toJson(writer, value.date)
        writer.name("shareLink")
        nullableStringAdapter.toJson(writer, value.shareLink)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value.location)
        writer.endObject()
    }
}
