/*
 * Converts IllnessDetailInfoEntity to and from a JSON object with three nullable string keys: "p",
 * "h" and "imageUrl". Reading records in a bitmask which keys appeared, then builds the object
 * through the class's default-argument constructor, found by reflection, so absent keys take their
 * declared defaults. Writing emits all three keys, nulls included. The constructor lookup is
 * cached in a volatile field shared by every later read.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IllnessDetailInfoEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<IllnessDetailInfoEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("p", "h", "imageUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "p")

    @Volatile
    private var constructorRef: Constructor<IllnessDetailInfoEntity>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("IllnessDetailInfoEntity").append(')') }

    override fun fromJson(reader: JsonReader): IllnessDetailInfoEntity {
        var p: String? = null
        var h: String? = null
        var imageUrl: String? = null
        // A set bit means "use the parameter's default": bit 0 is p, bit 1 is h and bit 2 is
        // imageUrl. For an object holding only "h", the mask is -1 and 0xfffffffd = -3, so p and
        // imageUrl take their defaults.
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
                    p = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so p becomes null rather than
                    // its default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    h = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // The reflective lookup runs only while the cache is empty; two threads racing here both
        // store an equal constructor.
        val localConstructor: Constructor<IllnessDetailInfoEntity> = this.constructorRef ?:
        IllnessDetailInfoEntity::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the constructor-marker parameter that the lookup above requires.
        return localConstructor.newInstance(p, h, imageUrl, mask0, null)
    }

    /**
     * Null is rejected rather than written; callers wanting JSON null wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: IllnessDetailInfoEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("p")
        nullableStringAdapter.toJson(writer, value.p)

        writer.name("h")
        nullableStringAdapter.toJson(writer, value.h)

        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)

        writer.endObject()
    }
}
