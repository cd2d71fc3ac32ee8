/*
 * Converts CategoryEntity to and from JSON objects with the keys id, title, subTitle, order, url
 * and imageUrl. fromJson reads the keys in any order and skips unknown ones, recording in a bit
 * mask which of the six appeared. It then calls the data class's synthetic defaults constructor,
 * found reflectively once and kept in constructorRef, so missing keys get their declared defaults.
 * toJson writes all six keys in declaration order, delegating each value to a nullable adapter
 * obtained from the supplied Moshi instance.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryEntity>() {
    /**
     * Indices 0 to 5 returned by selectName follow this order and select the matching branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "subTitle",
            "order", "url", "imageUrl")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * One string adapter serves title, subTitle, url and imageUrl; the name argument only labels
     * errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "title")

    /**
     * Uses the boxed Integer type so that a JSON null can be held for order.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "order")

    /**
     * Volatile makes the cached constructor visible across threads; concurrent first calls at
     * worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryEntity>? = null

    /**
     * 36 is the exact result length: 21 for the prefix, 14 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CategoryEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoryEntity {
        var id: Long? = null
        var subTitle: String? = null
        var title: String? = null
        var order: Int? = null
        var url: String? = null
        var imageUrl: String? = null
        // Each property read clears its bit, so the defaults constructor keeps the value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name returns -1; the key is then skipped along with its value.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
                2 -> {
                    subTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffbL.toInt()
                }
                3 -> {
                    // A JSON number that does not fit in an Int makes this adapter throw rather
                    // than truncate.
                    order = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7L.toInt()
                }
                4 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffefL.toInt()
                }
                5 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    // Bit 5 is the highest used. For example, JSON holding only title and order
                    // clears bits 1 and 3, leaving 0xfffffff5, so the other four properties fall
                    // back to their defaults.
                    mask0 = mask0 and 0xffffffdfL.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the loop has already read every name and value before it.
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<CategoryEntity> = this.constructorRef ?:
                CategoryEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stored so that only the first fromJson call pays for getDeclaredConstructor.
                    this.constructorRef = it
                }
        // The six values come first in constructor order, then the mask, then null for the marker
        // parameter; a different order fails the reflective call.
        return localConstructor.newInstance(
                id,
                title,
                subTitle,
                order,
                url,
                imageUrl,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryEntity?) {
        // A null value has no object to write, so it is refused here rather than written as an
        // empty object.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, value.subTitle)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value.order)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
