/*
 * Converts MedikalEntity to and from a JSON object with the keys products and sideEffects, and
 * hands each list to a Moshi List adapter for its element type. fromJson records in a bitmask
 * which keys appeared. It then builds the instance through the constructor that takes that mask,
 * so absent keys get the data class defaults. toJson writes both keys in a fixed order and rejects
 * a null value.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MedikalEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MedikalEntity>() {
  /**
   * The order here sets the indexes that selectName returns: 0 for products and 1 for sideEffects.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("products", "sideEffects")

  private val nullableListOfProductPickableEntityAdapter:
      JsonAdapter<List<ProductPickableEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductPickableEntity::class.java),
      emptySet()
      , "products")

  private val nullableListOfTrueFalsePickableEntityAdapter:
      JsonAdapter<List<TrueFalsePickableEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TrueFalsePickableEntity::class.java),
      emptySet()
      , "sideEffects")

  /**
   * Caches the reflective constructor lookup so it runs once per adapter rather than on every
   * parse, and volatile makes a stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<MedikalEntity>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MedikalEntity").append(')')
      }

  override fun fromJson(reader: JsonReader): MedikalEntity {
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1
    var products: List<ProductPickableEntity>? = null
    var sideEffects: List<TrueFalsePickableEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          products = nullableListOfProductPickableEntityAdapter.fromJson(reader)
          // Bit 0 belongs to products and bit 1 to sideEffects. If only products appears, the mask
          // ends as -2, so the constructor uses the default only for sideEffects.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          sideEffects = nullableListOfTrueFalsePickableEntityAdapter.fromJson(reader)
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
    val constructorRef =
        this.constructorRef ?:
        MedikalEntity::class.java.getDeclaredConstructor(List::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return constructorRef.newInstance(products, sideEffects, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: MedikalEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    nullableListOfProductPickableEntityAdapter.toJson(writer, value.products)
    writer.name("sideEffects")
    nullableListOfTrueFalsePickableEntityAdapter.toJson(writer, value.sideEffects)
    writer.endObject()
  }
}
