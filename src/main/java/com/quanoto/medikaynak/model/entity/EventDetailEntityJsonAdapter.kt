/*
 * Converts JSON objects to EventDetailEntity values and back through Moshi, including nested
 * related events and a coordinate. fromJson matches each name against a fixed option table,
 * decodes the value with an adapter chosen by type, and clears one mask bit for each parameter it
 * sees. The values and the mask then go to a constructor found by reflection, which is cached
 * after the first call. The list adapter resolves EventDetailEntity through Moshi, so nested
 * entries are handled by an adapter for this same class. toJson writes all eight names in a fixed
 * order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventDetailEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventDetailEntity>() {
    /**
     * The position of each name drives the when branches and the mask bits: "id" is 0 and bit 0x1,
     * "coordinate" is 7 and bit 0x80, so adding a name needs a new branch, bit and constructor
     * parameter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
        "date", "location", "imageUrl", "p", "relative", "coordinate")

    /**
     * Serves both id and date.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "id")

    /**
     * Serves title, location, imageUrl and p.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "title")

    /**
     * Built from the parameterized type List<EventDetailEntity>, so Moshi supplies a collection
     * adapter whose elements use the EventDetailEntity adapter, which lets related events nest.
     */
    private val relativeAdapter: JsonAdapter<List<EventDetailEntity>?> =
        moshi.adapter<List<EventDetailEntity>?>(Types.newParameterizedType(List::class.java,
            EventDetailEntity::class.java), emptySet(), "relative")

    /**
     * The JSON form of a coordinate is whatever adapter Moshi returns for CoordinateEntity.
     */
    private val coordinateAdapter: JsonAdapter<CoordinateEntity?> =
        moshi.adapter<CoordinateEntity?>(CoordinateEntity::class.java, emptySet(), "coordinate")

    /**
     * Filled on the first fromJson; volatile so a stored reference is visible to other threads,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EventDetailEntity>? = null


    override fun fromJson(reader: JsonReader): EventDetailEntity {
        // Each cleared bit marks a parameter read from JSON; set bits fall back to defaults.
        var mask0 = -1
        var id: Long? = null
        var title: String? = null
        var date: Long? = null
        var location: String? = null
        var imageUrl: String? = null
        var p: String? = null
        var relative: List<EventDetailEntity>? = null
        var coordinate: CoordinateEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a name repeats, the later value replaces the earlier one.
                    id = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    date = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    location = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    p = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    relative = relativeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    coordinate = coordinateAdapter.fromJson(reader)
                    // Example: an object with only relative and coordinate clears 0x40 and 0x80,
                    // leaving mask0 at 0xFFFFFF3F, which is -193, so the first six parameters keep
                    // their bits set; a JSON null still clears its bit and passes null.
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Parameter types follow the property order, then the int mask and the marker; List is
        // erased to its raw class, so the element type plays no part in the lookup.
        val localConstructor: Constructor<EventDetailEntity> = this.constructorRef ?: EventDetailEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, List::class.java, CoordinateEntity::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The final null fills the marker slot.
        return localConstructor.newInstance(
            id,
            title,
            date,
            location,
            imageUrl,
            p,
            relative,
            coordinate,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: EventDetailEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options, with every property included; the nested
        // list and the coordinate are handed to their own adapters.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("date")
        longAdapter.toJson(writer, value.date)
        writer.name("location")
        stringAdapter.toJson(writer, value.location)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("p")
        stringAdapter.toJson(writer, value.p)
        writer.name("relative")
        relativeAdapter.toJson(writer, value.relative)
        writer.name("coordinate")
        coordinateAdapter.toJson(writer, value.coordinate)
        writer.endObject()
    }

    /**
     * A capacity of 39 matches the result exactly: 21 characters of prefix, 17 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EventDetailEntity").append(')')
    }
}
