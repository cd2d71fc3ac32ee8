/*
 * Maps SearchRequest to and from JSON with a required "query" and optional "tags" and "cursor".
 * fromJson matches each key to an adapter and sets a default mask for the optional parameters
 * only. It then calls Kotlin's synthetic default-argument constructor, which is cached after the
 * first reflective lookup. A missing or null query fails with a JsonDataException that carries the
 * reader's path. toJson writes all three names.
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

/**
 * @see com.quanoto.medikaynak.net.model.request.SearchRequest
 */
internal class SearchRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("query", "tags", "cursor")
    /**
     * Non-null adapter: it can still return null for a JSON null, which the query branch turns
     * into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "query")
    /**
     * The parameterized List<TagEntity> type lets Moshi find the TagEntity element adapter. The
     * trailing name is used in Moshi's error messages.
     */
    private val nullableListOfTagEntityAdapter: JsonAdapter<List<TagEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TagEntity::class.java),
        emptySet(), "tags")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cursor")

    @Volatile
    private var constructorRef: Constructor<SearchRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SearchRequest)"

    override fun fromJson(reader: JsonReader): SearchRequest {
        var query: String? = null
        var tags: List<TagEntity>? = null
        var cursor: String? = null
        // Bit 1 stands for tags and bit 2 for cursor. Bit 0 belongs to query, which has no
        // default, so it is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for query throws right away instead of leaving query null for the
                // later missing-property check.
                0 -> query = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("query", "query", reader)
                1 -> {
                    tags = nullableListOfTagEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    cursor = nullableStringAdapter.fromJson(reader)
                    // Example: for {"query":"a","cursor":"c"} the mask is 0xfffffffb. Bit 1 stays
                    // set, so tags falls back to null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<SearchRequest> = this.constructorRef ?:
            SearchRequest::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(
            query ?: throw Util.missingProperty("query", "query", reader),
            tags,
            cursor,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchRequest?) {
        if (value == null) {
            // Callers needing null support must wrap the adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value.query)
        writer.name("tags")
        nullableListOfTagEntityAdapter.toJson(writer, value.tags)
        writer.name("cursor")
        nullableStringAdapter.toJson(writer, value.cursor)
        writer.endObject()
    }
}
