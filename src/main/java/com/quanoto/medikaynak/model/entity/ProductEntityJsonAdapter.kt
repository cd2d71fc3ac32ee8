/*
 * Maps ProductEntity to and from a JSON object with nine keys, including a nested palette object
 * and a categories array. Reading walks the object once and sends each known key, by its index in
 * options, to a typed adapter. Unknown keys are skipped along with their values, and each key that
 * is seen clears one bit of mask0. After the object ends, the entity is created through its
 * default-arguments constructor, found reflectively once and kept in constructorRef, so keys that
 * never appeared get the class defaults. Writing emits all nine keys in declaration order using
 * the same adapters.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ProductEntity>() {
  /**
   * This order fixes both the when branch and the mask bit of each key: id is bit 0 and imageUrl
   * is bit 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "caption",
      "description", "largeImageUrl", "palette", "categories", "hasSideEffect", "imageUrl")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * One adapter serves all five String keys: title, caption, description, largeImageUrl and
   * imageUrl.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullablePaletteEntityAdapter: JsonAdapter<PaletteEntity?> =
      moshi.adapter(PaletteEntity::class.java, emptySet(), "palette")

  /**
   * Built from the parameterized type List<ProductCategoryEntity> so that Moshi resolves an
   * element adapter for each category.
   */
  private val nullableListOfProductCategoryEntityAdapter:
      JsonAdapter<List<ProductCategoryEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductCategoryEntity::class.java), emptySet(), "categories")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasSideEffect")

  @Volatile
  private var constructorRef: Constructor<ProductEntity>? = null

  /**
   * 35 is the exact length of "GeneratedJsonAdapter(ProductEntity)".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ProductEntity").append(')') }

  override fun fromJson(reader: JsonReader): ProductEntity {
    var id: Long? = null
    var title: String? = null
    var caption: String? = null
    var description: String? = null
    var largeImageUrl: String? = null
    var palette: PaletteEntity? = null
    var categories: List<ProductCategoryEntity>? = null
    var hasSideEffect: Boolean? = null
    var imageUrl: String? = null
    // Starts at -1 so that all bits are set. Only bits 0 to 8 are ever cleared, one per key.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Together the two calls consume the unknown key and its whole value, including any
          // nested object or array.
          reader.skipValue()
        }
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          caption = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          largeImageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          palette = nullablePaletteEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          categories = nullableListOfProductCategoryEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          hasSideEffect = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          // imageUrl is key 8, so this clears bit 8 (0x100).
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        ProductEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        PaletteEntity::class.java, List::class.java, Boolean::class.javaObjectType,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The constructor's parameter list is the nine property types in order, then the Int mask,
    // then the marker class. A mismatch would make getDeclaredConstructor throw. For example,
    // {"id":5,"title":null} clears bits 0 and 1, giving mask0 = 0xfffffffc. The result has id 5,
    // title as an explicit null, and the other seven from their defaults. The final null fills the
    // marker parameter.
    return localConstructor.newInstance(
        id,
        title,
        caption,
        description,
        largeImageUrl,
        palette,
        categories,
        hasSideEffect,
        imageUrl,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value.caption)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("largeImageUrl")
    nullableStringAdapter.toJson(writer, value.largeImageUrl)
    writer.name("palette")
    nullablePaletteEntityAdapter.toJson(writer, value.palette)
    writer.name("categories")
    nullableListOfProductCategoryEntityAdapter.toJson(writer, value.categories)
    writer.name("hasSideEffect")
    nullableBooleanAdapter.toJson(writer, value.hasSideEffect)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }
}
