/*
 * Converts ArticleRequest to and from JSON with Moshi, using Moshi's adapters for the tag list and
 * the cursor string. Reading records which keys appeared in a bit mask. It then builds the object
 * through Kotlin's synthetic defaults constructor, which is found by reflection once and cached in
 * constructorRef. Writing names both keys in a fixed order and passes null fields on to the nested
 * adapters.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.TagEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ArticleRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleRequest>() {

    @Volatile
    private var constructorRef: Constructor<ArticleRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options
        .of("tags", "cursor")

    private val nullableListOfTagEntityAdapter: JsonAdapter<List<TagEntity>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TagEntity::class.java),
        emptySet(), "tags"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter(String::class.java, emptySet(), "cursor")

    override fun fromJson(reader: JsonReader): ArticleRequest {
        var tags: List<TagEntity>? = null
        var cursor: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tags = nullableListOfTagEntityAdapter.fromJson(reader)
                    // Example: with only cursor in the JSON, mask0 ends as -1 and 0xfffffffd, that
                    // is -3, so bit 0 stays set and tags takes its default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cursor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The synthetic defaults constructor applies defaults for the unset bits
        val localConstructor: Constructor<ArticleRequest> = this.constructorRef
            ?: ArticleRequest::class.java.getDeclaredConstructor(
                List::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the constructor's declared order: the two properties, the mask, then
        // null for the marker parameter.
        return localConstructor.newInstance(
            tags,
            cursor,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ArticleRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        nullableListOfTagEntityAdapter.toJson(writer, value.tags)
        writer.name("cursor")
        nullableStringAdapter.toJson(writer, value.cursor)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ArticleRequest)"
    }
}
