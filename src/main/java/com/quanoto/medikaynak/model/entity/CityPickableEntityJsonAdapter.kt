/*
 * Reads and writes CityPickableEntity as a JSON object with only the id and title keys, so state
 * never appears in JSON. fromJson collects whichever known keys appear and records in a bit mask
 * which ones were seen. It then calls the class's default-arguments constructor, found by
 * reflection, which fills every unseen property with its declared default. toJson always names
 * both keys and passes null values on to the nullable adapters.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CityPickableEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CityPickableEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<CityPickableEntity>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CityPickableEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): CityPickableEntity {
    var id: Long? = null
    var title: String? = null
    // Every bit starts set, which means "use the default". Bit 0 is id, bit 1 is title and bit 2
    // is state. Bit 2 is never cleared, so state always gets its default of false.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null replaces the
          // default. If only id is seen, the mask becomes 0xfffffffe.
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
    // The reflective lookup is cached in a volatile field. Two threads racing here only repeat the
    // lookup.
    val localConstructor: Constructor<CityPickableEntity> = this.constructorRef ?:
        CityPickableEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The state slot gets null because its mask bit is still set. The trailing null fills the
    // marker parameter.
    return localConstructor.newInstance(id, title, null, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: CityPickableEntity?) {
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
