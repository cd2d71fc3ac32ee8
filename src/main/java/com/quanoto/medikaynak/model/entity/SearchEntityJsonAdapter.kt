/*
 * Reads and writes SearchEntity as a JSON object through Moshi, using one shared Long adapter for
 * id and date and one shared String adapter for the four text properties. fromJson passes every
 * local straight to the constructor without tracking which keys were present. That stays
 * consistent because each SearchEntity default is null.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SearchEntity>() {
    /**
     * Index order must match the when branches in fromJson; for example, "date" is index 5 and is
     * read with the Long adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
        "caption", "imageUrl", "shareLink", "date")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

        private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

  override fun toString(): String = buildString(34) {
         append("GeneratedJsonAdapter(").append("SearchEntity").append(')') }

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): SearchEntity {
  var id: Long? = null
      var title: String? = null
      var caption: String? = null
      var imageUrl: String? = null
      var shareLink: String? = null
      var date: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 ->
             id = nullableLongAdapter.fromJson(reader)
          1 ->
             title = nullableStringAdapter.fromJson(reader)
          2 ->
             caption = nullableStringAdapter.fromJson(reader)
          3 ->
             imageUrl = nullableStringAdapter.fromJson(reader)
          4 ->
             shareLink = nullableStringAdapter.fromJson(reader)
          5 ->
             date = nullableLongAdapter.fromJson(reader)
        -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        // Unmatched names are skipped together with their values, so extra fields in the JSON are
        // ignored rather than failing the read.
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // Example: {"title":"x","title":"y"} yields title "y" because later keys overwrite earlier
    // ones. A missing key and an explicit null both produce null.
    return SearchEntity(
        id = id,
        title = title,
        caption = caption,
        imageUrl = imageUrl,
        shareLink = shareLink,
        date = date
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six names are written in options order, and null values still pass through the nullable
    // adapters.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value.caption)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("shareLink")
    nullableStringAdapter.toJson(writer, value.shareLink)
    writer.name("date")
    nullableLongAdapter.toJson(writer, value.date)
    writer.endObject()
  }
}
