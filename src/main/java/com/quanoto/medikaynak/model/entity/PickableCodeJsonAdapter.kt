/*
 * Reads and writes PickableCode as a JSON object with the keys id, code, title and state. Each
 * known key stores its value and clears one bit of a mask. The mask goes to a reflectively found
 * constructor, so absent keys keep the class defaults. That constructor is found once and kept in
 * a volatile field, and writing always emits the four keys in order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NullableBooleanElvis", "DEPRECATION")
class PickableCodeJsonAdapter(moshi: Moshi) : JsonAdapter<PickableCode>() {
    /**
     * selectName returns these indexes: 0 id, 1 code, 2 title, 3 state; the when branches below
     * follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "title", "state")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "state")

    @Volatile
    private var constructorRef: Constructor<PickableCode>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PickableCode)"
    }

    override fun fromJson(reader: JsonReader): PickableCode? {
        var id: Long? = null
        var code: String? = null
        var title: String? = null
        var state: Boolean? = null
        reader.beginObject()
        // Bits 0 to 3 stand for id, code, title and state; a set bit tells the constructor to use
        // the default. Example: {"id":5,"state":true} gives -1 & ~1 & ~8 = 0xFFFFFFF6, so code and
        // title fall back to their defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { /* id */
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> { /* code */
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> { /* title */
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> { /* state */
                    state = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> { /* unknown */
                    // An unknown name is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PickableCode> = this.constructorRef
            ?: PickableCode::class.java.getDeclaredConstructor(
                Long::class.javaObjectType, String::class.java,
                String::class.java, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the declared parameter order (id, code, title, state), then the mask
        // and a null marker.
        return localConstructor.newInstance(id, code, title, state, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: PickableCode?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("state")
        nullableBooleanAdapter.toJson(writer, value.state)
        writer.endObject()
    }

}
