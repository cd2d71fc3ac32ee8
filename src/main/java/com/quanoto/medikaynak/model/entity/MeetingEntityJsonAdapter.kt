/*
 * Converts MeetingEntity to and from JSON objects with Moshi. fromJson matches each key to an
 * index in options and reads the value through one of three nullable adapters. It also clears one
 * bit of a mask for each key it sees. It then calls MeetingEntity's default-argument constructor,
 * found by reflection and cached, which applies default values for fields whose bit is still set.
 * toJson writes all eight keys in a fixed order and passes null values on to the writer.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MeetingEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MeetingEntity>() {
    /**
     * These positions are the indexes selectName returns, so this order must match the when
     * branches in fromJson; for example "host" is 6 and clears bit 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "startAt", "title", "speaker", "number", "password", "host", "hostId")

    /**
     * One adapter per value type serves every field of that type, so this one handles id, startAt
     * and number.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "host")

    @Volatile
    private var constructorRef: Constructor<MeetingEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "MeetingEntity" + ")"

    override fun fromJson(reader: JsonReader): MeetingEntity? {
        var id: Long? = null
        var startAt: Long? = null
        var title: String? = null
        var speaker: String? = null
        var number: Long? = null
        var password: String? = null
        var host: Boolean? = null
        var hostId: String? = null
        // All bits start set, and each key read clears its own bit. JSON holding only id and title
        // leaves mask0 at -6 (bits 0x1 and 0x4 cleared), so the constructor uses defaults for the
        // other six fields.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    startAt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    speaker = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    number = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    host = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    hostId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Finds the constructor that takes the eight values plus an Int mask and a marker, the
        // form Kotlin uses for default arguments; a set bit in the mask selects the parameter's
        // default.
        val localConstructor: Constructor<MeetingEntity> = this.constructorRef ?:
                MeetingEntity::class.java.getDeclaredConstructor(
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // The trailing null fills the marker parameter. A key present with a JSON null still
        // yields null, since its bit was cleared and the passed value is used.
        return localConstructor.newInstance(
                id,
                startAt,
                title,
                speaker,
                number,
                password,
                host,
                hostId,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: MeetingEntity?) {
        // A null top-level value is rejected rather than written; callers that need null output
        // must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written, even for null values; whether null pairs appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("startAt")
        nullableLongAdapter.toJson(writer, value.startAt)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("speaker")
        nullableStringAdapter.toJson(writer, value.speaker)
        writer.name("number")
        nullableLongAdapter.toJson(writer, value.number)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.name("host")
        nullableBooleanAdapter.toJson(writer, value.host)
        writer.name("hostId")
        nullableStringAdapter.toJson(writer, value.hostId)
        writer.endObject()
    }
}
