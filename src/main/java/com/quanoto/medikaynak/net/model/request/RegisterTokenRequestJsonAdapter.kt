/*
 * Converts RegisterTokenRequest to and from a one-key JSON object with Moshi. fromJson reads
 * "token" through a nullable String adapter and sets a bit mask recording whether the key
 * appeared. It then builds the object through Kotlin's default-argument constructor, which is
 * found once by reflection and cached. toJson writes the token back.
 */
package com.quanoto.medikaynak.net.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see com.quanoto.medikaynak.net.model.request.RegisterTokenRequest
 */
internal class RegisterTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterTokenRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "token")

    @Volatile
    private var constructorRef: Constructor<RegisterTokenRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RegisterTokenRequest)"

    override fun fromJson(reader: JsonReader): RegisterTokenRequest {
        var token: String? = null
        // A set bit means the constructor should use the Kotlin default for that parameter, so -1
        // starts with every parameter absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks the token as supplied, so even an explicit JSON null
                    // replaces the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is the synthetic constructor Kotlin emits for default parameters: the values, then
        // the int mask, then a marker. The volatile cache means later calls skip the reflective
        // lookup.
        val localConstructor: Constructor<RegisterTokenRequest> = this.constructorRef ?:
            RegisterTokenRequest::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        return localConstructor.newInstance(
            token,
            mask0,
            null
        )
    }

    /**
     * A null value throws here instead of writing JSON null, as the message says.
     */
    override fun toJson(writer: JsonWriter, value: RegisterTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
