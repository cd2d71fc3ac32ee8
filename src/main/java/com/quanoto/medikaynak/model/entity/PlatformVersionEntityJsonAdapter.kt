/*
 * Converts JSON objects with the keys versionName and shouldForceUpdate to and from
 * PlatformVersionEntity. fromJson reads each known key through a nullable String or Boolean
 * adapter, skips unknown keys, and records in a bit mask which keys it saw. It then builds the
 * entity through the Kotlin default-argument constructor, which it finds by reflection and caches
 * in constructorRef. toJson writes both keys every time, with null values included.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "OVERRIDE_BY_INLINE", "NAME_SHADOWING")
public class PlatformVersionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PlatformVersionEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("versionName", "shouldForceUpdate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "versionName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "shouldForceUpdate")

  @Volatile
  private var constructorRef: Constructor<PlatformVersionEntity>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PlatformVersionEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): PlatformVersionEntity {
    var versionName: String? = null
    var shouldForceUpdate: Boolean? = null
    // A set bit tells the constructor to use that parameter's default, so clearing bit 0 or bit 1
    // marks versionName or shouldForceUpdate as present. Example: if the JSON holds only
    // versionName, the mask ends as 0xfffffffe (-2), and shouldForceUpdate takes its default of
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          versionName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          shouldForceUpdate = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The signature is both values, then the int mask, then the marker type. The field is
    // @Volatile, so a cached lookup is visible to other threads, and two threads racing here only
    // repeat the lookup.
    val localConstructor: Constructor<PlatformVersionEntity> = this.constructorRef ?:
        PlatformVersionEntity::class.java.getDeclaredConstructor(String::class.java,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(versionName, shouldForceUpdate, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: PlatformVersionEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("versionName")
    nullableStringAdapter.toJson(writer, value.versionName)
    writer.name("shouldForceUpdate")
    nullableBooleanAdapter.toJson(writer, value.shouldForceUpdate)
    writer.endObject()
  }
}
