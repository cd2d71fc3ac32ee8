/*
 * Converts PDFPageThumbnailEntity to and from a JSON object with the keys page, title and
 * thumbnail, handing each value to an adapter obtained from the Moshi instance when this adapter
 * is built. fromJson accepts keys in any order, skips unknown ones, and keeps the last value when
 * a key repeats. Every field is required and non-null, so reading fails instead of falling back to
 * defaults.
 */
package com.quanoto.medikaynak.model.entity

import android.graphics.Bitmap
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [PDFPageThumbnailEntity].
 */
internal class PDFPageThumbnailEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PDFPageThumbnailEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("page", "title", "thumbnail")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "page")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val bitmapAdapter: JsonAdapter<Bitmap> = moshi.adapter(Bitmap::class.java, emptySet(),
        "thumbnail")

    override fun toString(): String = "GeneratedJsonAdapter(" + "PDFPageThumbnailEntity" + ")"

    override fun fromJson(reader: JsonReader): PDFPageThumbnailEntity = reader.run {
        var page: Int? = null
        var title: String? = null
        var thumbnail: Bitmap? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // A present but null value throws unexpectedNull here, naming both the JSON
                    // key and the property.
                    page = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("page", "page",
                            this)
                }
                1 -> {
                    title = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("title",
                            "title", this)
                }
                2 -> {
                    // Bitmap values are read and written only through whatever adapter moshi
                    // supplies for Bitmap; this class adds no image handling of its own.
                    thumbnail = bitmapAdapter.fromJson(this) ?: throw Util.unexpectedNull("thumbnail",
                            "thumbnail", this)
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // A key that never appeared leaves its local null, which throws missingProperty. For
        // example, {"page":1,"title":"A"} fails on thumbnail.
        PDFPageThumbnailEntity(
            page = page ?: throw Util.missingProperty("page", "page", this),
            title = title ?: throw Util.missingProperty("title", "title", this),
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", this)
        )
    }

    override fun toJson(writer: JsonWriter, value: PDFPageThumbnailEntity?) {
        // Null input is rejected here; wrapping the adapter with nullSafe writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("thumbnail")
        bitmapAdapter.toJson(writer, value.thumbnail)
        writer.endObject()
    }
}
