/*
 * Converts ArticleDetailEntity to and from JSON objects with twenty named properties, and hands
 * each value to a nullable Moshi adapter for its type. Reading walks the object's names and stores
 * each recognized value in a local variable. It also clears a matching bit in an int mask. It then
 * builds the entity through a reflected constructor that takes the mask, so properties that never
 * appeared can keep their declared defaults. That constructor is looked up on the first read and
 * cached in a volatile field for later calls, and writing emits all twenty names in one fixed
 * order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleDetailEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleDetailEntity>() {
    /**
     * A name's position in this list is the index selectName returns, the case number in fromJson
     * and the mask bit cleared there, so "id" is index and bit 0 and "relative" is 19. Reordering
     * or inserting a name shifts all three, and the cases in fromJson must shift with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
            "caption", "date", "categoryType", "p", "h", "r", "m", "start", "end",
            "contentType", "audioUrl", "videoUrl", "imageUrl", "duration", "favorited",
            "podcasts", "gallery", "relative")

    /**
     * Shared by id, date and duration; asking for the boxed Long type means a JSON null is read
     * back as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * Requested once under the name "title" but used for all eleven String properties, from title
     * through imageUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "start")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "favorited")

    private val nullableListOfPodcastEntityAdapter: JsonAdapter<List<PodcastEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PodcastEntity::class.java),
            emptySet(), "podcasts")

    /**
     * One instance reads and writes both gallery and relative; list elements go through whatever
     * adapter this Moshi instance supplies for ArticleDetailEntity.
     */
    private val nullableListOfArticleDetailEntityAdapter:
            JsonAdapter<List<ArticleDetailEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ArticleDetailEntity::class.java), emptySet(), "gallery")

    /**
     * Null until the first fromJson call. Volatile makes a stored constructor visible to other
     * threads; if two threads race, both do the same lookup and either result may be kept.
     */
    @Volatile
    private var constructorRef:
            Constructor<ArticleDetailEntity>? = null

    override fun toString(): String {
        // Returns a fixed label naming the adapted type; the capacity is only a buffer size hint.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("ArticleDetailEntity").append(')')
        }
    }

    /**
     * A property absent from the JSON stays null here but keeps its mask bit set, so the
     * constructor can use the declared default instead. A key present with an explicit JSON null
     * clears its bit and passes null through.
     */
    override fun fromJson(reader: JsonReader): ArticleDetailEntity {
        var id: Long? = null
        var title: String? = null
        var caption: String? = null
        var date: Long? = null
        var categoryType: String? = null
        var p: String? = null
        var h: String? = null
        var r: String? = null
        var m: String? = null
        var start: Int? = null
        var end: Int? = null
        var contentType: String? = null
        var audioUrl: String? = null
        var videoUrl: String? = null
        var imageUrl: String? = null
        var duration: Long? = null
        var favorited: Boolean? = null
        var podcasts: List<PodcastEntity>? = null
        var gallery: List<ArticleDetailEntity>? = null
        var relative: List<ArticleDetailEntity>? = null
        // All 32 bits start set, and each recognized name clears the bit equal to its option
        // index. For example, an object holding only "id" and "podcasts" clears bits 0 and 17,
        // which leaves 0xfffdfffe. Bits 20 to 31 are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name matched no option. Skipping both the name and its value keeps the
            // reader aligned on the next name. A repeated name runs its case again, and the later
            // value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableLongAdapter.fromJson(reader)
                    // Clears bit 0; every later case clears the bit of its own index in the same
                    // way.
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
                    date = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    categoryType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    p = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    h = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    r = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    m = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    start = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    end = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    contentType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    audioUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    videoUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    imageUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    duration = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    favorited = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    podcasts = this.nullableListOfPodcastEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    gallery = this.nullableListOfArticleDetailEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    relative = this.nullableListOfArticleDetailEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
            }
        }
        reader.endObject()
        // The signature lists the twenty property types, then an int for the mask, then the marker
        // type that singles out the defaults-aware constructor. If the entity's properties or
        // their types change without this list changing too, getDeclaredConstructor throws
        // NoSuchMethodException.
        val localConstructorRef = this.constructorRef ?:
                ArticleDetailEntity::class.java.getDeclaredConstructor(
                Long::class.javaObjectType, String::class.java, String::class.java,
                Long::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                String::class.java, Long::class.javaObjectType, Boolean::class.javaObjectType,
                List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The mask follows the twenty values, and the trailing null fills the marker parameter.
        return localConstructorRef.newInstance(
            id,
            title,
            caption,
            date,
            categoryType,
            p,
            h,
            r,
            m,
            start,
            end,
            contentType,
            audioUrl,
            videoUrl,
            imageUrl,
            duration,
            favorited,
            podcasts,
            gallery,
            relative,
            mask0,
            null
        )
    }

    /**
     * A null value throws instead of producing JSON null; callers that need nulls wrap the adapter
     * with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: ArticleDetailEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written, including ones whose value is null; Moshi's writer drops those
        // null pairs unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value.id)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("caption")
        this.nullableStringAdapter.toJson(writer, value.caption)
        writer.name("date")
        this.nullableLongAdapter.toJson(writer, value.date)
        writer.name("categoryType")
        this.nullableStringAdapter.toJson(writer, value.categoryType)
        writer.name("p")
        this.nullableStringAdapter.toJson(writer, value.p)
        writer.name("h")
        this.nullableStringAdapter.toJson(writer, value.h)
        writer.name("r")
        this.nullableStringAdapter.toJson(writer, value.r)
        writer.name("m")
        this.nullableStringAdapter.toJson(writer, value.m)
        writer.name("start")
        this.nullableIntAdapter.toJson(writer, value.start)
        writer.name("end")
        this.nullableIntAdapter.toJson(writer, value.end)
        writer.name("contentType")
        this.nullableStringAdapter.toJson(writer, value.contentType)
        writer.name("audioUrl")
        this.nullableStringAdapter.toJson(writer, value.audioUrl)
        writer.name("videoUrl")
        this.nullableStringAdapter.toJson(writer, value.videoUrl)
        writer.name("imageUrl")
        this.nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("duration")
        this.nullableLongAdapter.toJson(writer, value.duration)
        writer.name("favorited")
        this.nullableBooleanAdapter.toJson(writer, value.favorited)
        writer.name("podcasts")
        this.nullableListOfPodcastEntityAdapter.toJson(writer, value.podcasts)
        writer.name("gallery")
        this.nullableListOfArticleDetailEntityAdapter.toJson(writer, value.gallery)
        writer.name("relative")
        this.nullableListOfArticleDetailEntityAdapter.toJson(writer, value.relative)
        writer.endObject()
    }
}
