/*
 * Converts VersionEntity to and from JSON objects for Moshi. fromJson walks the object's keys,
 * reads strings with the nullable String adapter and the android key with the adapter Moshi
 * supplies for PlatformVersionEntity, and clears one mask bit per key it sees. It then calls the
 * Kotlin defaults constructor, which is found reflectively once and cached, so absent keys take
 * their declared defaults. toJson always writes all five keys in options order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VersionEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<VersionEntity>() {

    /**
     * Indices 0 to 4 here map to mask bits 0 to 4 in fromJson: title is bit 0 and android is bit
     * 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "message", "pButtonText",
            "nButtonText", "android")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * The nested object's JSON shape is decided by whatever adapter Moshi returns for
     * PlatformVersionEntity.
     */
    private val nullablePlatformVersionEntityAdapter: JsonAdapter<PlatformVersionEntity?> =
            moshi.adapter(PlatformVersionEntity::class.java, emptySet(), "android")

    /**
     * Constructor cache. Volatile so a value set by one thread is seen by others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VersionEntity>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("VersionEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): VersionEntity? {
        var title: String? = null
        var message: String? = null
        var pButtonText: String? = null
        var nButtonText: String? = null
        var android: PlatformVersionEntity? = null
        // Starts with every bit set. For example, a body with only title and android clears bits 0
        // and 4, leaving 0xFFFFFFEE, so message and both button texts take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    pButtonText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    nButtonText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    android = nullablePlatformVersionEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // The defaults constructor takes the five fields, the Int mask and a marker parameter,
        // which receives null below.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<VersionEntity> = constructorRef ?:
                VersionEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, PlatformVersionEntity::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
        return localConstructor.newInstance(title, message, pButtonText, nButtonText, android,
                mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: VersionEntity?) {
        // Null values are refused here; writing a nullable value needs the adapter wrapped by
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null, so the output always has the same five
        // names.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("pButtonText")
        nullableStringAdapter.toJson(writer, value.pButtonText)
        writer.name("nButtonText")
        nullableStringAdapter.toJson(writer, value.nButtonText)
        writer.name("android")
        nullablePlatformVersionEntityAdapter.toJson(writer, value.android)
        writer.endObject()
    }
}
