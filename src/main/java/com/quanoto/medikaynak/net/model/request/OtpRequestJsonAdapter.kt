/*
 * Converts OtpRequest to and from a JSON object with the optional keys email and phone, using one
 * nullable String adapter for both. fromJson tracks which keys appeared in a bit mask. It passes
 * that mask to a default-argument constructor, cached on first use, so absent keys take the class
 * defaults. toJson always writes both keys.
 */
package com.quanoto.medikaynak.net.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OtpRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OtpRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "phone")

    /**
     * Serves both email and phone, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    @Volatile
    private var constructorRef: Constructor<OtpRequest>? = null

    override fun fromJson(reader: JsonReader): OtpRequest {
        var email: String? = null
        var phone: String? = null
        // Bit 0 (value 1) is email and bit 1 (value 2) is phone, and a set bit makes the
        // constructor use the default. With only email present, the mask becomes 0xFFFFFFFE, so
        // phone falls back to its default of null. A key sent as an explicit null still clears its
        // bit.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()

        // Use the default constructor with masks and DefaultConstructorMarker.
        val localConstructor: Constructor<OtpRequest> = this.constructorRef ?:
            OtpRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The final null fills the DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            email,
            phone,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: OtpRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(")
            append("OtpRequest")
            append(')')
        }
}
