/*
 * Reads and writes OtpEntity as a JSON object with the nullable keys code and duration. fromJson
 * fills locals from whichever keys appear and records each seen key by clearing one bit in a mask.
 * It then builds the entity through a constructor that takes that mask, so any absent key gets its
 * declared default. toJson always writes both keys, emitting JSON null for null fields. The
 * reflective constructor is looked up once and kept in a shared field.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JsonAdapter for [OtpEntity].
 */
internal class OtpEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OtpEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "duration")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "duration")

    @Volatile
    private var constructorRef: Constructor<OtpEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "OtpEntity" + ")"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): OtpEntity = reader.run {
        var code: String? = null
        var duration: Long? = null
        // All bits set means every parameter is absent; bit 0 is code and bit 1 is duration. For
        // example, {"code":"a"} leaves 0xfffffffe, so only duration falls back to its default.
        var `mask0`: Int = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(this)
                    // An explicit JSON null still clears the bit, so null is passed to the
                    // constructor rather than the default.
                    `mask0` = `mask0` and 0xfffffffe.toInt()
                }
                1 -> {
                    duration = nullableLongAdapter.fromJson(this)
                    `mask0` = `mask0` and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // The cache is volatile but unlocked, so threads racing here may each do the lookup, which
        // only repeats work.
        val localConstructor: Constructor<OtpEntity> = this@OtpEntityJsonAdapter.constructorRef ?:
                OtpEntity::class.java.getDeclaredConstructor(String::class.java,
                Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                 .also { this@OtpEntityJsonAdapter.constructorRef = it }
        localConstructor.newInstance(code, duration, `mask0`, null)
    }

    override fun toJson(writer: JsonWriter, value: OtpEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("duration")
        nullableLongAdapter.toJson(writer, value.duration)
        writer.endObject()
    }
}
