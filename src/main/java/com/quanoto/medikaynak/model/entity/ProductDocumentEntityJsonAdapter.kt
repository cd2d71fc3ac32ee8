/*
 * Converts ProductDocumentEntity to and from a JSON object with the keys id, productId, title and
 * downloadUrl. fromJson reads the keys in any order into locals and records which ones it saw in a
 * bit mask. It then builds the entity through a constructor that it looks up by reflection on
 * first use and caches. toJson writes the four keys in a fixed order. The two Long fields share
 * one nullable adapter and the two String fields share another.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductDocumentEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDocumentEntity>() {
  /**
   * The position of each key is the index selectName returns, so reordering this list must be
   * matched in the when branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "productId", "title",
      "downloadUrl")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<ProductDocumentEntity>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ProductDocumentEntity").append(')') }

  override fun fromJson(reader: JsonReader): ProductDocumentEntity {
    var id: Long? = null
    var productId: Long? = null
    var title: String? = null
    var downloadUrl: String? = null
    // All bits start set. Bit i stays set while key i is absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null. An explicit null is therefore
          // passed through instead of the constructor's default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          productId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          downloadUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        ProductDocumentEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        Long::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The Int before the trailing null is the mask, and each set bit makes the constructor use
    // that property's declared default. For example, JSON holding only "title" leaves mask0 =
    // 0xfffffffb, so id, productId and downloadUrl take their defaults.
    return localConstructor.newInstance(
        id,
        productId,
        title,
        downloadUrl,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductDocumentEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("productId")
    nullableLongAdapter.toJson(writer, value.productId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("downloadUrl")
    nullableStringAdapter.toJson(writer, value.downloadUrl)
    writer.endObject()
  }
}
