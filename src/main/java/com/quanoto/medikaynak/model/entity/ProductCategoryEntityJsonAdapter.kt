/*
 * Converts ProductCategoryEntity to and from a JSON object with id, title, url, palette and
 * categories. fromJson reads names in any order and hands each value to a per-type adapter
 * obtained from Moshi when this adapter is built. It records which names were seen in a bit mask.
 * The entity is then created through the Kotlin defaults constructor, so a field absent from the
 * JSON falls back to its default of null. toJson writes all five names in a fixed order,
 * delegating palette and list values to their own adapters.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductCategoryEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductCategoryEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "title",
        "url",
        "palette",
        "categories")

    /**
     * The boxed Long type lets a JSON null become a null id instead of failing as a primitive
     * would.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullablePaletteEntityAdapter: JsonAdapter<PaletteEntity?> =
        moshi.adapter(PaletteEntity::class.java, emptySet(), "palette")

    /**
     * A parameterized List type makes Moshi parse an array whose elements go to the adapter it
     * supplies for ProductCategoryEntity, so nested categories are read as the same entity type.
     */
    private val nullableListOfProductCategoryEntityAdapter:
            JsonAdapter<List<ProductCategoryEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductCategoryEntity::class.java),
            emptySet(), "categories")

    @Volatile
    private var constructorRef: Constructor<ProductCategoryEntity>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ProductCategoryEntity").append(')')
        }

    override fun fromJson(reader: JsonReader): ProductCategoryEntity? {
        var id: Long? = null
        var title: String? = null
        var url: String? = null
        var palette: PaletteEntity? = null
        var categories: List<ProductCategoryEntity>? = null
        // Bits 0 to 4 stand for id, title, url, palette and categories; for JSON with only id and
        // categories the mask ends as 0xffffffee, leaving bits 1 to 3 set so title, url and
        // palette take their null defaults.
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
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    palette = nullablePaletteEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // An explicit JSON null clears the bit and passes null, which matches the
                    // default here since every default is null.
                    categories = nullableListOfProductCategoryEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips nested objects or arrays in full, so unknown keys never
                    // disturb the reader's position.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Parameter types must match the entity's constructor exactly, with the mask Int and the
        // marker last; the result is kept in the volatile field so later calls skip the lookup.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ProductCategoryEntity> = this.constructorRef ?:
                    ProductCategoryEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                            String::class.java, String::class.java, PaletteEntity::class.java,
                            List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, which only serves to select the defaults
        // constructor.
        return localConstructor.newInstance(id,
                title,
                url,
                palette,
                categories,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: ProductCategoryEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        // palette and categories are written through their adapters, so a list writes each child
        // category with its own nested fields.
        writer.name("palette")
        nullablePaletteEntityAdapter.toJson(writer, value.palette)
        writer.name("categories")
        nullableListOfProductCategoryEntityAdapter.toJson(writer, value.categories)
        writer.endObject()
    }
}
