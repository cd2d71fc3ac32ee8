/*
 * Reads and writes ClinicWorkEntity as a JSON object with the keys id, title, imageUrl and url.
 * fromJson walks the object, keeps each known value and clears one mask bit per key it meets,
 * while unknown keys are skipped along with their values. The mask then goes to the class's
 * default-arguments constructor, found once by reflection and cached, so keys that never appeared
 * take their declared defaults. toJson writes all four keys every time.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClinicWorkEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ClinicWorkEntity>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "title", "imageUrl", "url")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * This one adapter serves all three string keys, not just title.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<ClinicWorkEntity>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ClinicWorkEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): ClinicWorkEntity {
    var id: Long? = null
    var title: String? = null
    var imageUrl: String? = null
    var url: String? = null
    // Bits 0 to 3 stand for id, title, imageUrl and url. A set bit means the constructor should
    // use that property's default. For example, JSON with only title and url yields -1 and ~2 and
    // ~8, which is 0xfffffff5.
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
        3 -> {
          url = nullableStringAdapter.fromJson(reader)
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
    // The parameter list must match the properties in declaration order, followed by the int mask
    // and the marker. Adding a property changes this signature.
    val localConstructor: Constructor<ClinicWorkEntity> = this.constructorRef ?:
        ClinicWorkEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The final null fills the marker parameter that sets this constructor apart from the plain
    // one.
    return localConstructor.newInstance(id, title, imageUrl, url, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: ClinicWorkEntity?) {
    // Null is rejected here instead of being written. Callers that need null support wrap this
    // adapter with nullSafe.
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
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
