/*
 * Converts PodcastGroupEntity to and from a JSON object with the keys id, title, imageUrl and
 * count. One nullable Long adapter handles id and count, and one nullable String adapter handles
 * title and imageUrl. fromJson accepts keys in any order, skips unknown ones and calls the primary
 * constructor directly. Every property defaults to null, so a missing key gives the same result as
 * an omitted argument. toJson writes the four keys in options order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PodcastGroupEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PodcastGroupEntity>() {
    /**
     * selectName returns indexes 0 to 3 in this order, and the when branches in fromJson depend on
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title","imageUrl","count")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")


    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PodcastGroupEntity" + ")"
    }

    override  fun fromJson(reader: JsonReader): PodcastGroupEntity {
        var id: Long? = null
        var title: String? = null
        var imageUrl:String?=null
        var count:Long?=null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps its last value.
            when (reader.selectName(this.options)) {
                0 -> id = this.nullableLongAdapter.fromJson(reader)
                1 -> title = this.nullableStringAdapter.fromJson(reader)
                2 -> imageUrl = this.nullableStringAdapter.fromJson(reader)
                3 -> count = this.nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its local null, which equals that property's default, so no
        // presence mask is needed here.
        return PodcastGroupEntity(
            id = id,
            title = title,
            imageUrl = imageUrl,
            count = count,
        )
    }

     override fun toJson(writer: JsonWriter, value: PodcastGroupEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value.id)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("imageUrl")
        this.nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("count")
        this.nullableLongAdapter.toJson(writer, value.count)
        writer.endObject()
    }
}
