/*
 * Converts ArticleEntity to and from JSON with the seven keys id, title, caption, imageUrl, date,
 * shareLink and url. fromJson gathers values by option index and records which keys appeared in a
 * bit mask. It hands both to ArticleEntity's defaults-aware constructor, which is found by
 * reflection once and then cached. toJson writes all seven keys in the same order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleEntity>() {
    /**
     * A name's index here is its case number and mask bit in fromJson. It matches ArticleEntity's
     * parameter order, so mask bit n refers to constructor parameter n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "caption",
            "imageUrl", "date", "shareLink", "url")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * One adapter serves all five String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Cached after the first read; volatile makes the stored value visible across threads, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleEntity>? = null

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("ArticleEntity").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ArticleEntity {
        var id: Long? = null
        var title: String? = null
        var caption: String? = null
        var imageUrl: String? = null
        var date: Long? = null
        var shareLink: String? = null
        var url: String? = null
        // Example: {"title":"A","extra":1} clears only bit 1, which leaves 0xfffffffd, and "extra"
        // is skipped. Because every ArticleEntity default is null, the mask only changes the
        // result if those defaults change.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array.
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    caption = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    imageUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    date = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    shareLink = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    url = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // The types mirror ArticleEntity's seven parameters, followed by the mask int and the
        // marker. If the data class changes without this list changing too, getDeclaredConstructor
        // throws NoSuchMethodException.
        val localConstructorRef = this.constructorRef ?: ArticleEntity::class.java.getDeclaredConstructor(
                Long::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, Long::class.javaObjectType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The trailing null fills the marker parameter.
        return localConstructorRef.newInstance(
            id,
            title,
            caption,
            imageUrl,
            date,
            shareLink,
            url,
            mask0,
            null
        )
    }

    /**
     * A null value throws instead of producing JSON null; wrap the adapter with nullSafe() to
     * allow it.
     */
    override fun toJson(writer: JsonWriter, value: ArticleEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value.id)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("caption")
        this.nullableStringAdapter.toJson(writer, value.caption)
        writer.name("imageUrl")
        this.nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("date")
        this.nullableLongAdapter.toJson(writer, value.date)
        writer.name("shareLink")
        this.nullableStringAdapter.toJson(writer, value.shareLink)
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
