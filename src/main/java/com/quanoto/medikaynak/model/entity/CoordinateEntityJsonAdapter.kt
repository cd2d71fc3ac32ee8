/*
 * Converts CoordinateEntity to and from a JSON object with longitude and latitude keys, using one
 * nullable Double adapter for both. fromJson tracks which keys were present in a bit mask and
 * passes the mask to a cached reflective constructor, so absent keys take their declared defaults
 * of null. toJson writes both keys in the same order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoordinateEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CoordinateEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("longitude", "latitude")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.java,
      emptySet(), "longitude")

  @Volatile
  private var constructorRef: Constructor<CoordinateEntity>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CoordinateEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): CoordinateEntity {
    var longitude: Double? = null
    var latitude: Double? = null
    // A set bit means the field uses its default; longitude clears bit 0 and latitude clears bit
    // 1, so a body with only latitude yields -3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          longitude = this.nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffeL.toInt()
        }
        1 -> {
          latitude = this.nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffdL.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The lookup takes the two boxed Double types, the int mask and the marker type; the trailing
    // null passed to newInstance fills the marker slot.
    val localConstructor: Constructor<CoordinateEntity> = this.constructorRef ?:
        CoordinateEntity::class.java.getDeclaredConstructor(Double::class.javaObjectType, Double::class.javaObjectType,
        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(longitude,
        latitude,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: CoordinateEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("longitude")
    this.nullableDoubleAdapter.toJson(writer, value.longitude)
    writer.name("latitude")
    this.nullableDoubleAdapter.toJson(writer, value.latitude)
    writer.endObject()
  }
}
