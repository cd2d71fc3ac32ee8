/*
 * Converts a JSON object with the keys code, message, messageFriendly, data and cursor to and from
 * a Response, passing each value to an adapter taken from the Moshi instance when the adapter is
 * built. The first element of types sets the type of data. Reading makes one pass over the
 * object's keys, ignores unknown keys and requires code. Writing emits all five keys in a fixed
 * order.
 */
package com.quanoto.medikaynak.net.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ResponseJsonAdapter<T : Any?>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Response<T?>>() {
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Response").append(')') }

    /**
     * selectName returns a name's index in this list, so this order fixes the branch numbers used
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message",
            "messageFriendly", "data", "cursor")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    /**
     * The types array must hold at least one element, because index 0 is read here when the
     * adapter is built.
     */
    private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
            moshi.adapter<T?>(types[0], emptySet(), "data")

    override fun fromJson(reader: JsonReader): Response<T?> {
        var code: Int? = null
        var message: String? = null
        var messageFriendly: String? = null
        var data: T? = null
        var cursor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, so extra fields in the
                    // payload do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit {"code":null} fails at this point. An object with no code key at
                // all, such as {"message":"x"}, fails after the loop in missingProperty.
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> messageFriendly = nullableStringAdapter.fromJson(reader)
                // Data stays null whether the key is absent or holds JSON null, and the two cases
                // cannot be told apart afterwards.
                3 -> data = nullableTNullableAnyAdapter.fromJson(reader)
                // If a key appears twice, the later value overwrites the earlier one.
                4 -> cursor = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Response(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                message = message,
                messageFriendly = messageFriendly,
                data = data,
                cursor = cursor
        )
    }

    override fun toJson(writer: JsonWriter, value: Response<T?>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; the null goes to the field's adapter
        // instead of being skipped here.
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("messageFriendly")
        nullableStringAdapter.toJson(writer, value.messageFriendly)
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value.data)
        writer.name("cursor")
        nullableStringAdapter.toJson(writer, value.cursor)
        writer.endObject()
    }
}
