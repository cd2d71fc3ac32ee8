/*
 * Reads and writes ProductAboutEntity as a JSON object with four nullable string fields:
 * productTitle, h, p and imageUrl. fromJson matches each name against options and stores the
 * parsed value in a local. It also clears that field's bit in a mask, then builds the entity
 * through the Kotlin defaults constructor, so fields absent from the JSON take their declared
 * defaults. toJson writes all four names in a fixed order through the same string adapter.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductAboutEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductAboutEntity>() {
    /**
     * Option indexes 0 to 3 follow this order and must match the when branches and mask bits in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productTitle",
        "h",
        "p",
        "imageUrl")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "productTitle")

    @Volatile
    private var constructorRef: Constructor<ProductAboutEntity>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ProductAboutEntity").append(')')
        }

    override fun fromJson(reader: JsonReader): ProductAboutEntity? {
        var productTitle: String? = null
        var h: String? = null
        var p: String? = null
        var imageUrl: String? = null
        // All bits start set, and a set bit tells the defaults constructor to use that parameter's
        // default; JSON holding only h ends with -1 and 0xfffffffd = 0xfffffffd, so only bit 1 is
        // clear and h alone comes from the parsed value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key seen twice keeps its last value, and an explicit JSON null still
                    // clears the bit and passes null rather than the default.
                    productTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    h = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    p = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The defaults constructor is looked up on first use and kept in constructorRef; its
        // trailing Int receives the mask and the marker parameter receives null.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ProductAboutEntity> = this.constructorRef ?:
                    ProductAboutEntity::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(productTitle,
                h,
                p,
                imageUrl,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: ProductAboutEntity?) {
        // Nullable input has to go through a nullSafe wrapper, because a null here throws instead
        // of writing JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields reach the string adapter as null, and whether the name and null appear in
        // the output depends on the writer's serializeNulls setting.
        writer.name("productTitle")
        nullableStringAdapter.toJson(writer, value.productTitle)
        writer.name("h")
        nullableStringAdapter.toJson(writer, value.h)
        writer.name("p")
        nullableStringAdapter.toJson(writer, value.p)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
