/*
 * Reads and writes ResetPasswordRequest as a JSON object with optional "email" and "phone" keys.
 * Both keys share one nullable String adapter. fromJson clears one mask bit per key it finds,
 * skips unknown keys, and builds the object through Kotlin's synthetic default-argument
 * constructor. That constructor is looked up by reflection once and cached in a volatile field.
 * toJson always writes both names in the same order.
 */
package com.quanoto.medikaynak.net.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ResetPasswordRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResetPasswordRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "phone")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "email")

    @Volatile
    private var constructorRef: Constructor<ResetPasswordRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ResetPasswordRequest)"

    override fun fromJson(reader: JsonReader): ResetPasswordRequest {
        var email: String? = null
        var phone: String? = null
        // Bit 0 stands for email and bit 1 for phone; a bit still set makes that parameter take
        // its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    // Example: for {"phone":"x"} the mask ends as 0xfffffffd. Bit 0 stays set, so
                    // email gets its default null and phone gets "x".
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips nested objects or arrays, so unexpected keys never fail
                    // the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Parameter order must match the data class: email, phone, mask, marker. The final null
        // fills the marker slot.
        val localConstructor: Constructor<ResetPasswordRequest> = this.constructorRef ?:
            ResetPasswordRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(
            email,
            phone,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ResetPasswordRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phone")
        // With the writer's serializeNulls off, Moshi drops a name whose value is null.
        nullableStringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }
}
