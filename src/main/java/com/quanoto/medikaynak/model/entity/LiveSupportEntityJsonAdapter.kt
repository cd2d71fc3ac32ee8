/*
 * Reads and writes LiveSupportEntity as a JSON object with the keys products and cities, giving
 * each list to a Moshi adapter for its element type. While reading, a bit mask records which keys
 * appeared. That mask goes to the entity's synthetic defaults constructor, which is looked up by
 * reflection once and then cached. Writing always emits both keys, products first.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LiveSupportEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveSupportEntity>() {
  /**
   * selectName returns the position in this list, so 0 is products and 1 is cities.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("products", "cities")

  private val productsAdapter: JsonAdapter<List<ProductPickableEntity?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductPickableEntity::class.java),
      emptySet(), "products")

  private val citiesAdapter: JsonAdapter<List<CityPickableEntity?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CityPickableEntity::class.java),
      emptySet(), "cities")

  @Volatile
  private var constructorRef: Constructor<LiveSupportEntity>? = null

  /**
   * 39 is the exact length: a 21-character prefix, the 17-character class name and the closing
   * bracket.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LiveSupportEntity").append(')')
      }

  public override fun fromJson(reader: JsonReader): LiveSupportEntity {
    var products: List<ProductPickableEntity?>? = null
    var cities: List<CityPickableEntity?>? = null
    // All bits start set, meaning every parameter uses its default, and each key that is seen
    // clears its bit. Example: only cities present clears bit 1, so mask0 becomes -3 and products
    // keeps its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          products = productsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cities = citiesAdapter.fromJson(reader)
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
    // The reflective lookup runs only while the volatile cache is empty. A race between first
    // calls just repeats the same lookup.
    val localConstructor: Constructor<LiveSupportEntity> = this.constructorRef ?: LiveSupportEntity::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The final null is passed for the marker parameter, which exists only to give the defaults
    // constructor a distinct signature.
    return localConstructor.newInstance(products, cities, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: LiveSupportEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in a fixed order, regardless of the order they arrived in when read.
    writer.name("products")
    productsAdapter.toJson(writer, value.products)
    writer.name("cities")
    citiesAdapter.toJson(writer, value.cities)
    writer.endObject()
  }
}
