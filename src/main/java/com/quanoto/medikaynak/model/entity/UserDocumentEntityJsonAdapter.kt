/*
 * Converts UserDocumentEntity to and from a JSON object with the keys id, title, documentUrl and
 * date. fromJson reads each known key through a shared nullable Long or String adapter, skips
 * unknown keys, and clears one mask bit per key it sees. It then calls a cached reflected
 * constructor with the values and that mask, so keys that were absent fall back to the Kotlin
 * defaults. toJson always writes all four keys in a fixed order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserDocumentEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserDocumentEntity>() {
  /**
   * These names map by position to the indices 0 to 3 that the when in fromJson handles, and -1
   * covers any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "documentUrl",
      "date")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<UserDocumentEntity>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UserDocumentEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): UserDocumentEntity {
    var id: Long? = null
    var title: String? = null
    var documentUrl: String? = null
    var date: Long? = null
    // For example, JSON holding only id and date clears bits 0 and 3, since -1 and 0xfffffffe and
    // 0xfffffff7 gives 0xfffffff6, so only title and documentUrl take their defaults.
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
          documentUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          date = nullableLongAdapter.fromJson(reader)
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
    val localConstructor: Constructor<UserDocumentEntity>? = this.constructorRef
    return if (localConstructor == null) {
      val constructorRef =
          UserDocumentEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
      constructorRef.newInstance(id, title, documentUrl, date, mask0, null)
    } else {
      localConstructor.newInstance(id, title, documentUrl, date, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: UserDocumentEntity?) {
    // A null input throws here rather than being written as JSON null, and wrapping the adapter
    // with nullSafe handles nulls before this method is reached.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("documentUrl")
    nullableStringAdapter.toJson(writer, value.documentUrl)
    writer.name("date")
    nullableLongAdapter.toJson(writer, value.date)
    writer.endObject()
  }
}
