/*
 * Converts JSON objects to PaletteEntity and back for Moshi, covering four nullable string color
 * properties. fromJson matches each key against options, reads its value through one shared String
 * adapter, and clears one bit per key seen. The resulting mask goes to PaletteEntity's
 * default-argument constructor, which is found by reflection once and cached in constructorRef.
 * toJson writes the same four names in the same order as options.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class PaletteEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PaletteEntity>() {
    /**
     * Position in this list is the contract: selectName returns 0 to 3 by position, and each index
     * picks both the when branch and the mask bit below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selectedTextColor",
            "defaultTextColor", "defaultBackgroundColor", "selectedBackgroundColor")

    /**
     * One adapter serves all four properties because each is String?; the last argument only names
     * a property for error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
         moshi.adapter(String::class.java, emptySet(), "selectedTextColor")

    /**
     * Starts null and is filled by the first fromJson; volatile so a stored constructor is seen by
     * other threads, and two racing lookups store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PaletteEntity>? = null

    /**
     * Capacity 35 fits the whole result: 21 characters for the prefix, 13 for "PaletteEntity" and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("PaletteEntity").append(')')
        }

    override fun fromJson(reader: JsonReader): PaletteEntity? {
        var selectedTextColor: String? = null
        var defaultTextColor: String? = null
        var defaultBackgroundColor: String? = null
        var selectedBackgroundColor: String? = null
        // Each property read clears its bit; bits still set tell the constructor to use the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
                0 -> {
                  selectedTextColor = this.nullableStringAdapter.fromJson(reader)
                  // Example: a body holding only selectedTextColor ends with mask0 = -1 and
                  // 0xfffffffe = -2, so bit 0 is clear and bits 1 to 3 stay set, and the
                  // constructor applies the defaults of the other three properties. A key given as
                  // explicit null still clears its bit, so null is passed rather than the default.
                  mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                  defaultTextColor = this.nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                  defaultBackgroundColor = this.nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                  selectedBackgroundColor = this.nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // The parameter list is the four declared Strings plus the Int mask and the marker Kotlin
        // adds for default arguments; the trailing null passed to newInstance fills the marker
        // slot.
        val localConstructor: Constructor<PaletteEntity> = this.constructorRef ?:
                PaletteEntity::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(
            selectedTextColor,
            defaultTextColor,
            defaultBackgroundColor,
            selectedBackgroundColor,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PaletteEntity?) {
        if (value == null) {
            // Null is rejected rather than written; the message points to nullSafe() as the
            // wrapper for nullable writes.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in options order, while fromJson accepts them in any order and skips
        // unknown ones.
        writer.name("selectedTextColor")
        this.nullableStringAdapter.toJson(writer, value.selectedTextColor)
        writer.name("defaultTextColor")
        this.nullableStringAdapter.toJson(writer, value.defaultTextColor)
        writer.name("defaultBackgroundColor")
        this.nullableStringAdapter.toJson(writer, value.defaultBackgroundColor)
        writer.name("selectedBackgroundColor")
        this.nullableStringAdapter.toJson(writer, value.selectedBackgroundColor)
        writer.endObject()
    }
}
