/*
 * Converts JSON objects with the keys id, title and imageUrl to and from PodcastCategoryEntity.
 * fromJson matches keys by their index in options, reads values through nullable Long and String
 * adapters, and skips unknown names with their values. It builds a mask of the keys seen and
 * passes it, with the values, to the reflected default-argument constructor, which is cached after
 * the first lookup. toJson writes all three keys, including those whose values are null.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "OVERRIDE_BY_INLINE", "NAME_SHADOWING")
public class PodcastCategoryEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<PodcastCategoryEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "imageUrl")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<PodcastCategoryEntity>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PodcastCategoryEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): PodcastCategoryEntity {
    var id: Long? = null
    var title: String? = null
    var imageUrl: String? = null
    // The bits map to constructor parameters in declaration order: bit 0 is id, bit 1 is title,
    // bit 2 is imageUrl. A cleared bit means the key was present in the JSON. Example: if id and
    // imageUrl are present, the mask is -1 and ~1 and ~4 = 0xfffffffa (-6), so title falls back to
    // its default of null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter types must match the declared properties in order, followed by the int mask
    // and the marker type, or getDeclaredConstructor throws.
    val localConstructor: Constructor<PodcastCategoryEntity> = this.constructorRef ?:
        PodcastCategoryEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(id, title, imageUrl, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: PodcastCategoryEntity?) {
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
    writer.endObject()
  }
}
