/*
 * Converts ProductPickableEntity to and from JSON using only id, idString and title. fromJson
 * records each key it sees in mask0 and builds the entity through a reflected default-argument
 * constructor cached in constructorRef, while toJson writes those three keys in order. state is
 * never read or written, so it comes back null after a JSON round trip.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ProductPickableEntityJsonAdapter(moshi: Moshi) :
        JsonAdapter<ProductPickableEntity>() {
    /**
     * Option indexes 0 to 2 match the branches in fromJson and bits 0 to 2 of mask0, and state has
     * no entry.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "idString", "title")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "idString")

    @Volatile
    private var constructorRef: Constructor<ProductPickableEntity>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ProductPickableEntity").append(')') }

    override fun fromJson(reader: JsonReader): ProductPickableEntity {
        var arg0: Long? = null
        var arg1: String? = null
        var arg2: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    arg0 = nullableLongAdapter.fromJson(reader)
                    // Clearing bit 0 marks id as given. When only id and title are present, mask0
                    // ends as 0xfffffffa, which leaves bit 3 for state set.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    arg1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    arg2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // These parameter types must match the entity's constructor with its four fields, an int
        // mask and the marker, or getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<ProductPickableEntity> = this.constructorRef ?:
                ProductPickableEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // state is passed as null with its mask bit still set, so the constructor uses its
        // default.
        return localConstructor.newInstance(arg0, arg1, arg2, null, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ProductPickableEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("idString")
        nullableStringAdapter.toJson(writer, value.idString)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
