/*
 * Converts ProductKubKtEntity to and from a JSON object with the keys id, productId, title,
 * caption and downloadUrl. fromJson walks the object once, keeps each known value in a local and
 * records in a bit mask which keys appeared. It then builds the entity through the class's
 * default-argument constructor, which is found by reflection and cached in constructorRef. toJson
 * writes all five keys in a fixed order, and both directions pass the field values to the Long and
 * String adapters taken from the Moshi instance at construction.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ProductKubKtEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ProductKubKtEntity>() {
    /**
     * Option indexes 0 to 4 follow this key order and must match the branches in fromJson and the
     * bits cleared in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "productId", "title",
            "caption", "downloadUrl")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<ProductKubKtEntity>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ProductKubKtEntity").append(')') }

    override fun fromJson(reader: JsonReader): ProductKubKtEntity {
        var arg0: Long? = null
        var arg1: Long? = null
        var arg2: String? = null
        var arg3: String? = null
        var arg4: String? = null
        // mask0 starts with every bit set, and each key that is read clears its own bit, so JSON
        // with only id and title leaves 0xfffffffa. A key given with an explicit null still clears
        // its bit and passes null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    arg0 = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    arg1 = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    arg2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    arg3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    arg4 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // The constructor takes the five fields, the mask and a marker. It is looked up once and
        // then reused, and any bit still set makes it use that parameter's declared default, which
        // is null here.
        val localConstructor: Constructor<ProductKubKtEntity> = this.constructorRef ?:
                ProductKubKtEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                Long::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(arg0, arg1, arg2, arg3, arg4, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ProductKubKtEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("productId")
        nullableLongAdapter.toJson(writer, value.productId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value.caption)
        writer.name("downloadUrl")
        nullableStringAdapter.toJson(writer, value.downloadUrl)
        writer.endObject()
    }
}
