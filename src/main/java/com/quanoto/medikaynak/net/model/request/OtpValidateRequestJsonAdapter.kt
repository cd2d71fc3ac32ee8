/*
 * Converts OtpValidateRequest to and from a JSON object with the keys email, phone and code.
 * Reading walks the object once. It fills locals and a bit mask that records which optional keys
 * appeared. It then builds the instance through the Kotlin defaults constructor, so absent keys
 * take their declared defaults. Writing always emits all three names in a fixed order. The
 * constructor lookup is kept in shared state after the first read.
 */
package com.quanoto.medikaynak.net.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OtpValidateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OtpValidateRequest>() {
    /**
     * The order of names here fixes the indexes selectName returns: 0 for email, 1 for phone and 2
     * for code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "phone",
            "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

    /**
     * Filled on the first read and reused afterwards; two readers racing may both look it up, and
     * each gets the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<OtpValidateRequest>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OtpValidateRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): OtpValidateRequest? {
        var email: String? = null
        var phone: String? = null
        var code: String? = null

        // All bits set means every parameter takes its default; reading a key clears its bit, so
        // {"phone":"5","code":"1"} leaves bit 0 set and email falls back to its default of null.
        var mask0 = -1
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
                    // Cleared even when the JSON value is null, so an explicit null is passed
                    // through rather than the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // An explicit null for code fails here at once; an absent code passes the loop and
                // fails later at construction.
                2 -> code = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("code", "code", reader)
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<OtpValidateRequest> =
            this.constructorRef ?:
            OtpValidateRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that the defaults constructor requires
        // after the mask.
        return localConstructor.newInstance(
            email,
            phone,
            code ?: throw Util.missingProperty("code", "code", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: OtpValidateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
