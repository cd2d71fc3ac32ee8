/*
 * Turns a JSON object into an AgreementEntity and back, matching the keys state, permission, phone
 * and email. fromJson reads keys in any order and records in a bitmask which ones appeared. It
 * then calls the class's defaults constructor through reflection, so absent keys take their
 * declared defaults. That constructor is found once and cached, and toJson writes all four names
 * in a fixed order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AgreementEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AgreementEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "state", "permission", "phone", "email")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "state")

  @Volatile
  private var constructorRef: Constructor<AgreementEntity>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AgreementEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): AgreementEntity {
    var state: Boolean? = null
    var permission: Boolean? = null
    var phone: Boolean? = null
    var email: Boolean? = null
    // Every bit starts set, meaning use the default, and each key read clears its bit; with only
    // phone present the mask ends as 0xfffffffb, so state, permission and email get their null
    // defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          state = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          permission = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          phone = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          email = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    val localConstructorRef = this.constructorRef ?:
        AgreementEntity::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stored so later calls skip the lookup; the field is volatile so the reference
            // written here is visible to other threads.
            this.constructorRef = it
          }
    // The mask and a null marker go last, matching the parameter list looked up above.
    return localConstructorRef.newInstance(
        state,
        permission,
        phone,
        email,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: AgreementEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    nullableBooleanAdapter.toJson(writer, value.state)
    writer.name("permission")
    nullableBooleanAdapter.toJson(writer, value.permission)
    writer.name("phone")
    nullableBooleanAdapter.toJson(writer, value.phone)
    writer.name("email")
    nullableBooleanAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
