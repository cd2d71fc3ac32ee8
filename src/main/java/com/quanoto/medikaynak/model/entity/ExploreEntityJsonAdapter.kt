/*
 * Converts ExploreEntity to and from JSON with Moshi. fromJson walks the object's keys and matches
 * each against options by index. It decodes each value with one of five nullable adapters and
 * clears a bit in a mask for every key it sees. It then builds the entity through Kotlin's
 * default-argument constructor, which it finds by reflection once and caches. toJson writes all
 * sixteen keys in a fixed order, and the list adapter for items leads back into ExploreEntity
 * conversion for each child.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExploreEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExploreEntity>() {
    /**
     * The position of a name here is the index selectName returns, so this order and the when
     * branches in fromJson must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "caption",
            "type", "imageUrl", "videoUrl", "url", "notice", "live", "date", "videoCount",
            "eventCount", "duration", "location", "shareLink", "items")

    /**
     * One adapter serves id, date and duration.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * Shared by every String property: title, caption, type, imageUrl, videoUrl, url, notice,
     * location and shareLink.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "live")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "videoCount")

    /**
     * Built from the parameterized type List<ExploreEntity>, so Moshi resolves an element adapter
     * for ExploreEntity and nested items are handled recursively.
     */
    private val nullableListOfExploreEntityAdapter: JsonAdapter<List<ExploreEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ExploreEntity::class.java),
            emptySet(), "items")

    /**
     * Volatile, so a constructor cached by one thread is seen by others. If two threads race on
     * the first call, each looks up the same constructor and the last write stands.
     */
    @Volatile
    private var constructorRef: Constructor<ExploreEntity>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ExploreEntity").append(')') }

    override fun fromJson(reader: JsonReader): ExploreEntity {
        var id: Long? = null
        var title: String? = null
        var caption: String? = null
        var type: String? = null
        var imageUrl: String? = null
        var videoUrl: String? = null
        var url: String? = null
        var notice: String? = null
        var live: Boolean? = null
        var date: Long? = null
        var videoCount: Int? = null
        var eventCount: Int? = null
        var duration: Long? = null
        var location: String? = null
        var shareLink: String? = null
        var items: List<ExploreEntity>? = null
        // All bits start set. Bit i still set after the loop means the key at options index i was
        // absent, and the constructor should use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // Each branch clears the bit matching its option index. If the JSON holds only id
                // and title, bits 0 and 1 are cleared and mask0 ends as 0xFFFFFFFC. A key present
                // with a JSON null still clears its bit, so null is passed explicitly instead of
                // the default.
                0 -> { id = nullableLongAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFFE.toInt() }
                1 -> { title = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFFD.toInt() }
                2 -> { caption = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFFB.toInt() }
                3 -> { type = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFF7.toInt() }
                4 -> { imageUrl = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFEF.toInt() }
                5 -> { videoUrl = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFDF.toInt() }
                6 -> { url = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFBF.toInt() }
                7 -> { notice = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFF7F.toInt() }
                8 -> { live = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFEFF.toInt() }
                9 -> { date = nullableLongAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFDFF.toInt() }
                10 -> { videoCount = nullableIntAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFBFF.toInt() }
                11 -> { eventCount = nullableIntAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFF7FF.toInt() }
                12 -> { duration = nullableLongAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFEFFF.toInt() }
                13 -> { location = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFDFFF.toInt() }
                14 -> { shareLink = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFBFFF.toInt() }
                15 -> { items = nullableListOfExploreEntityAdapter.fromJson(reader); mask0 = mask0 and 0xFFFF7FFF.toInt() }
            }
        }
        reader.endObject()
        // Reflection runs only when nothing is cached yet; later calls reuse constructorRef.
        val localConstructor = this.constructorRef ?: run {
            // The sixteen property types come first, using boxed classes because every property is
            // nullable. Then come the int mask and the DefaultConstructorMarker, which is the
            // parameter shape of Kotlin's constructor that fills in defaults.
            ExploreEntity::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Long::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        }

        // mask0 tells the constructor which arguments to replace with defaults, and the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(id, title, caption, type,
                imageUrl, videoUrl, url, notice, live, date, videoCount, eventCount, duration,
                location, shareLink, items, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ExploreEntity?) {
        // A null top-level value is rejected; a caller that needs to write null must wrap this
        // adapter with nullSafe().
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("caption")
        nullableStringAdapter.toJson(writer, value.caption)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)

        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)

        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value.videoUrl)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)

        writer.name("notice")
        nullableStringAdapter.toJson(writer, value.notice)

        writer.name("live")
        nullableBooleanAdapter.toJson(writer, value.live)

        writer.name("date")
        nullableLongAdapter.toJson(writer, value.date)

        writer.name("videoCount")
        nullableIntAdapter.toJson(writer, value.videoCount)

        writer.name("eventCount")
        nullableIntAdapter.toJson(writer, value.eventCount)

        writer.name("duration")
        nullableLongAdapter.toJson(writer, value.duration)

        writer.name("location")
        nullableStringAdapter.toJson(writer, value.location)

        writer.name("shareLink")
        nullableStringAdapter.toJson(writer, value.shareLink)

        writer.name("items")
        // Each child in items is written through the list adapter, which uses the ExploreEntity
        // adapter for every element.
        nullableListOfExploreEntityAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
