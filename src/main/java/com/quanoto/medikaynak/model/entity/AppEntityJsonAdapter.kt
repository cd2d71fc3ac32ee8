/*
 * Maps a JSON object with keys id, title, imageUrl, subTitle and url to an AppEntity and back.
 * fromJson keeps one local per key plus a bitmask of which keys appeared. It then builds the
 * entity through the reflected defaults constructor, so missing keys get the declared default.
 * That constructor is looked up on first use and kept in constructorRef, and toJson writes the
 * five names in a fixed order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "title", "imageUrl", "subTitle", "url")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * One String adapter is shared by all four text fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<AppEntity>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AppEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): AppEntity {
    var id: Long? = null
    var title: String? = null
    var imageUrl: String? = null
    var subTitle: String? = null
    var url: String? = null
    // Bit i stays set while key i is absent; a body holding only id and url clears bits 0 and 4,
    // leaving 0xffffffee, so title, imageUrl and subTitle take their null defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not in options are skipped together with their values, so extra JSON fields do not
      // stop parsing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          subTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    val localConstructorRef = this.constructorRef ?:
        AppEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
    // Arguments follow the looked-up signature: the five fields, the mask, then null for the
    // marker.
    return localConstructorRef.newInstance(
        id,
        title,
        imageUrl,
        subTitle,
        url,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: AppEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("subTitle")
    nullableStringAdapter.toJson(writer, value.subTitle)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
