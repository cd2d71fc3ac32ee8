/*
 * Reads and writes a ContactInfoEntity as a JSON object with two keys, agreement and promotion,
 * and one shared nullable AgreementEntity adapter handles both. fromJson collects the values and
 * records which keys appeared in a bit mask. It then builds the entity through a constructor found
 * by reflection that also takes that mask, looking the constructor up once and caching it. toJson
 * writes both keys in a fixed order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactInfoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ContactInfoEntity>() {
  /**
   * The order of the keys sets the indexes selectName returns: 0 for agreement and 1 for
   * promotion.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agreement",
      "promotion")

  private val nullableAgreementEntityAdapter: JsonAdapter<AgreementEntity?> =
      moshi.adapter(AgreementEntity::class.java, emptySet(), "agreement")

  /**
   * Volatile so that other threads see the cached constructor; a race between threads only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ContactInfoEntity>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ContactInfoEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): ContactInfoEntity {
    var agreement: AgreementEntity? = null
    var promotion: AgreementEntity? = null
    // Every bit starts set, and each key seen clears its own bit, so when both keys appear, -1
    // with bits 0 and 1 cleared gives -4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          agreement = this.nullableAgreementEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffeL.toInt()
        }
        1 -> {
          promotion = this.nullableAgreementEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffdL.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<ContactInfoEntity> = this.constructorRef ?:
        ContactInfoEntity::class.java.getDeclaredConstructor(AgreementEntity::class.java,
        AgreementEntity::class.java, Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(agreement,
        promotion,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: ContactInfoEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreement")
    this.nullableAgreementEntityAdapter.toJson(writer, value.agreement)
    writer.name("promotion")
    this.nullableAgreementEntityAdapter.toJson(writer, value.promotion)
    writer.endObject()
  }
}
