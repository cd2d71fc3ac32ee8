/*
 * Converts ImageCropEntity to and from a JSON object whose four integer keys, "x", "y", "width"
 * and "height", are all required. Reading collects each key into a nullable local. It throws as
 * soon as a key holds an explicit JSON null, and throws again after the object closes if any key
 * never appeared. Writing always emits all four keys in the same order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageCropEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ImageCropEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("x", "y", "width", "height")

    /**
     * One int adapter serves all four keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "x")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ImageCropEntity").append(')') }

    override fun fromJson(reader: JsonReader): ImageCropEntity {
        // Null here means "not seen yet"; it is never a valid final value.
        var x: Int? = null
        var y: Int? = null
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // For example, {"x": null} fails here, before the remaining keys are read.
                0 -> x = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x",
                    reader)
                1 -> y = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y",
                    reader)
                2 -> width = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("width", "width", reader)
                3 -> height = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("height", "height", reader)
            }
        }
        reader.endObject()
        // The object is built only when all four were present; otherwise the first missing key, in
        // x, y, width, height order, is named in the error.
        return ImageCropEntity(
            x = x ?: throw Util.missingProperty("x", "x", reader),
            y = y ?: throw Util.missingProperty("y", "y", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    /**
     * Null is rejected rather than written; callers wanting JSON null wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ImageCropEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("x")
        intAdapter.toJson(writer, value.x)

        writer.name("y")
        intAdapter.toJson(writer, value.y)

        writer.name("width")
        intAdapter.toJson(writer, value.width)

        writer.name("height")
        intAdapter.toJson(writer, value.height)

        writer.endObject()
    }
}
