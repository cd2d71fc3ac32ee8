/*
 * Converts JSON objects to DigiPathEntity values and back through Moshi. Reading matches each name
 * against a fixed option table and hands the value to a shared Long, String or Int adapter. It
 * also clears one mask bit for each of the six parameters it sees. The values and the mask then go
 * to a DigiPathEntity constructor that is found by reflection once and then reused. Writing emits
 * the same six names in a fixed order, whatever order they were read in.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DigiPathEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DigiPathEntity>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson and the mask bits depend on it: "id" is 0 and bit 0x1, "date" is 5 and bit 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
        "imageUrl", "url", "noteCount", "date")

    /**
     * Shared by id and date, which both use the boxed Long type.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "id")

    /**
     * Shared by title, imageUrl and url.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "title")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "noteCount")

    /**
     * Found on the first fromJson and reused after that; volatile so other threads see the stored
     * reference, and if two threads race, each looks it up and either result describes the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DigiPathEntity>? = null


    override fun fromJson(reader: JsonReader): DigiPathEntity {
        // Each cleared bit marks a parameter read from JSON; set bits fall back to defaults.
        var mask0 = -1
        var id: Long? = null
        var title: String? = null
        var imageUrl: String? = null
        var url: String? = null
        var noteCount: Int? = null
        var date: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a name repeats, the later value overwrites the earlier one, so the last
                    // occurrence wins.
                    id = longAdapter.fromJson(reader)
                    // Example: an object holding only id and title leaves mask0 at -1 with 0x1 and
                    // 0x2 cleared, which is -4, so bits 0x4 through 0x20 stay set for the other
                    // four parameters; a name present with a JSON null still clears its bit and
                    // passes null.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    noteCount = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    date = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Looks up the constructor that takes the six property types, then an int mask and the
        // marker type; boxed Long and Int classes match the nullable properties.
        val localConstructor: Constructor<DigiPathEntity> = this.constructorRef ?: DigiPathEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, which carries no value.
        return localConstructor.newInstance(
            id,
            title,
            imageUrl,
            url,
            noteCount,
            date,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: DigiPathEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property name is written on each call, in the same order as options.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("noteCount")
        intAdapter.toJson(writer, value.noteCount)
        writer.name("date")
        longAdapter.toJson(writer, value.date)
        writer.endObject()
    }

    /**
     * A capacity of 36 is exactly the length of the result: 21 for the prefix, 14 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DigiPathEntity").append(')')
    }
}
