/*
 * Converts WebinarEntity to and from a nine-key JSON object using Moshi. fromJson reads the keys
 * in any order into nullable locals and clears one mask bit for each key it sees. It then calls
 * the entity's defaults constructor by reflection, so keys that never appeared take their declared
 * default. toJson writes all nine keys in declaration order. Three shared adapters cover the Long,
 * String and Boolean fields, and the constructor is cached in constructorRef after the first read.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebinarEntityJsonAdapter(moshi: Moshi) : JsonAdapter<WebinarEntity>() {
  /**
   * The index of each name is what selectName returns and what the when branches match, 0 for id
   * through 8 for hostId. Reordering only one side sends values into the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "startAt", "title", "speaker",
      "number", "password", "host", "formAllowed", "hostId")

  /**
   * The boxed Long type lets a JSON null be accepted and kept as null. One adapter serves id,
   * startAt and number.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "host")

  @Volatile
  private var constructorRef: Constructor<WebinarEntity>? = null

  /**
   * 35 is the 21 + 13 + 1 characters appended.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WebinarEntity").append(')') }

  override fun fromJson(reader: JsonReader): WebinarEntity {
    var id: Long? = null
    var startAt: Long? = null
    var title: String? = null
    var speaker: String? = null
    var number: Long? = null
    var password: String? = null
    var host: Boolean? = null
    var formAllowed: Boolean? = null
    var hostId: String? = null
    // Each property read clears its bit; set bits make the constructor use the default value.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit. Every default here is null, so an absent
          // key and a null key give the same result.
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          startAt = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          speaker = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          number = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          password = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          host = nullableBooleanAdapter.fromJson(reader)
          // Example: for {"id":5,"host":true} the mask ends as 0xffffffbe, with bits 0 and 6
          // cleared and the bits for the other seven fields still set.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          formAllowed = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          hostId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key is discarded whole, even an object or array, so the next
          // hasNext and selectName start at the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameters are boxed because the entity's fields are nullable. The list ends with the
    // mask Int and the marker type, which selects the constructor that applies defaults for set
    // bits.
    val localConstructor: Constructor<WebinarEntity> = this.constructorRef
        ?: WebinarEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            Long::class.javaObjectType, String::class.java, String::class.java,
            Long::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // mask0 tells the constructor which of the nine arguments to replace with defaults. The final
    // null fills the marker argument.
    return localConstructor.newInstance(
        id,
        startAt,
        title,
        speaker,
        number,
        password,
        host,
        formAllowed,
        hostId,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: WebinarEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All nine names are written every time in a fixed order, whatever the input order was. Null
    // values go through the nullable adapters, and the writer's serializeNulls setting decides
    // whether they appear.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("startAt")
    nullableLongAdapter.toJson(writer, value.startAt)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("speaker")
    nullableStringAdapter.toJson(writer, value.speaker)
    writer.name("number")
    nullableLongAdapter.toJson(writer, value.number)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value.password)
    writer.name("host")
    nullableBooleanAdapter.toJson(writer, value.host)
    writer.name("formAllowed")
    nullableBooleanAdapter.toJson(writer, value.formAllowed)
    writer.name("hostId")
    nullableStringAdapter.toJson(writer, value.hostId)
    writer.endObject()
  }
}
