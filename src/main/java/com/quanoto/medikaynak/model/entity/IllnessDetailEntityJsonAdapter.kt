/*
 * Converts IllnessDetailEntity to and from a JSON object with the keys id and title, using a
 * nullable Long adapter and a nullable String adapter from Moshi. Reading tracks which keys
 * appeared in a bit mask and passes it to a constructor found by reflection, which fills unseen
 * fields with their defaults. Writing emits both names, id first.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IllnessDetailEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IllnessDetailEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<IllnessDetailEntity>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("IllnessDetailEntity").append(')') }

  override fun fromJson(reader: JsonReader): IllnessDetailEntity {
    var id: Long? = null
    var title: String? = null
    // Bit 0 is cleared when id is read and bit 1 when title is read. Example: an object with only
    // title gives mask0 = -3, so id falls back to null. An unknown key is skipped and leaves the
    // mask unchanged.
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
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Kept in a volatile field after the first parse, so later parses skip the reflection lookup.
    val localConstructor: Constructor<IllnessDetailEntity> = this.constructorRef ?:
        IllnessDetailEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
        id,
        title,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: IllnessDetailEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
