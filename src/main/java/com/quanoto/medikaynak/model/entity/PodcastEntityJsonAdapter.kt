/*
 * Converts PodcastEntity to and from a JSON object with eight keys, handing each value to a
 * nullable Long, String or Boolean adapter taken from the Moshi instance passed in. fromJson reads
 * keys in any order into locals and records in a bit mask which keys appeared. It then builds the
 * entity through its default-arguments constructor, so absent keys take whatever defaults
 * PodcastEntity declares. That constructor is found by reflection once, cached in constructorRef
 * and reused by every later fromJson call on this adapter. toJson writes all eight keys in a fixed
 * order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PodcastEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PodcastEntity>() {
    /**
     * Volatile so that a constructor cached by one thread is seen by others; two threads racing on
     * first use just do the lookup twice and store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PodcastEntity>? = null

    /**
     * A key's position in this list is the index selectName returns, so this order must stay in
     * step with the branches in fromJson and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title","imageUrl","audioUrl", "date", "duration", "contentType", "favorited"
    )
    /**
     * One Long adapter serves id, date and duration, and the String adapter below serves all four
     * string properties.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "favorited")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PodcastEntity" + ")"
    }

    override fun fromJson(reader: JsonReader): PodcastEntity {
        var id: Long? = null
        var title: String? = null
        var imageUrl:String?=null
        var audioUrl:String?=null
        var date: Long? = null
        var duration:Long?=null
        var contentType: String? = null
        var favorited: Boolean? = null
        // A cleared bit marks a property read from JSON; properties with a set bit take their default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one.
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so id becomes null rather than
                    // its default.
                    id = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    imageUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    audioUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    date = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    duration = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    contentType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    favorited = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types must match PodcastEntity's constructor in order, followed by the Int
        // mask and the marker; adding or reordering a property means updating this list, options,
        // the branches and toJson together.
        val localConstructor: Constructor<PodcastEntity> = this.constructorRef
            ?: PodcastEntity::class.java.getDeclaredConstructor(
                Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter; for every bit still set in mask0 the
        // constructor uses the declared default and ignores the null local passed in that
        // position.
        return localConstructor.newInstance(
            id,
            title,
            imageUrl,
            audioUrl,
            date,
            duration,
            contentType,
            favorited,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PodcastEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each value goes through the adapter of its declared type, with keys named in the same
        // order as options.
        writer.beginObject()
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value.id)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("imageUrl")
        this.nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("audioUrl")
        this.nullableStringAdapter.toJson(writer, value.audioUrl)
        writer.name("date")
        this.nullableLongAdapter.toJson(writer, value.date)
        writer.name("duration")
        this.nullableLongAdapter.toJson(writer, value.duration)
        writer.name("contentType")
        this.nullableStringAdapter.toJson(writer, value.contentType)
        writer.name("favorited")
        this.nullableBooleanAdapter.toJson(writer, value.favorited)
        writer.endObject()
    }
}
