/*
 * Converts between JSON objects and TreatmentDescriptionEntity with Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed option table and hands the value to a per-type
 * adapter. It records in a bitmask which keys were seen, then builds the entity through the Kotlin
 * defaults constructor, which it looks up by reflection once and caches. toJson writes all ten
 * names in a fixed order, whatever order the input had. The list adapter asks Moshi for lists of
 * this same entity type, so nested illness and relative entries are parsed recursively.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TreatmentDescriptionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TreatmentDescriptionEntity>() {
    /**
     * The index of each name here is the branch number selectName returns in fromJson, so
     * reordering this list requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "imageUrl", "date", "h",
        "p", "shareLink", "illnessDetailId", "illness", "relative")

    /**
     * One Long adapter serves all four Long fields: id, date, illnessDetailId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    /**
     * One String adapter is shared by title, imageUrl, h, p and shareLink.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * The element type is the entity itself, so nested objects are decoded through whatever
     * adapter Moshi resolves for TreatmentDescriptionEntity.
     */
    private val nullableListOfTreatmentDescriptionEntityAdapter:
            JsonAdapter<List<TreatmentDescriptionEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        TreatmentDescriptionEntity::class.java), emptySet(), "illness")

    @Volatile
    private var constructorRef: Constructor<TreatmentDescriptionEntity>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("TreatmentDescriptionEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): TreatmentDescriptionEntity {
        var id: Long? = null
        var title: String? = null
        var imageUrl: String? = null
        var date: Long? = null
        var h: String? = null
        var p: String? = null
        var shareLink: String? = null
        var illnessDetailId: Long? = null
        var illness: List<TreatmentDescriptionEntity>? = null
        var relative: List<TreatmentDescriptionEntity>? = null

        // Each field read clears its bit, so the defaults constructor only fills in the missing ones
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options; that key and its value are both
            // skipped, so unknown JSON properties are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // Clearing bit 0 marks id as supplied. With JSON containing only id and title,
                    // bits 0 and 1 are cleared and mask ends as 0xfffffffc, which is -4, so the
                    // constructor applies defaults to the other eight. A key present with JSON
                    // null still clears its bit and keeps null.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    date = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    h = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    p = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    shareLink = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    illnessDetailId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    illness = nullableListOfTreatmentDescriptionEntityAdapter.fromJson(reader)
                    // Bits 8 and 9 track illness and relative, so the mask uses ten low bits in
                    // total.
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    relative = nullableListOfTreatmentDescriptionEntityAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // The lookup takes the ten field types plus an int mask and the marker type, which is the
        // signature of the synthetic constructor Kotlin emits for parameters with defaults.
        val localConstructor: Constructor<TreatmentDescriptionEntity> = constructorRef ?:
        TreatmentDescriptionEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            String::class.java, String::class.java, Long::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, Long::class.javaObjectType, List::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        // The trailing null fills the marker parameter, and the mask tells the constructor which
        // parameters to replace with their declared defaults.
        return localConstructor.newInstance(id, title, imageUrl, date, h, p, shareLink,
            illnessDetailId, illness, relative, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: TreatmentDescriptionEntity?) {
        // A null top-level value is rejected here rather than written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are emitted in declaration order on every call, regardless of the key order the
        // JSON was read from.
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("date")
        nullableLongAdapter.toJson(writer, value.date)
        writer.name("h")
        nullableStringAdapter.toJson(writer, value.h)
        writer.name("p")
        nullableStringAdapter.toJson(writer, value.p)
        writer.name("shareLink")
        nullableStringAdapter.toJson(writer, value.shareLink)
        writer.name("illnessDetailId")
        nullableLongAdapter.toJson(writer, value.illnessDetailId)
        writer.name("illness")
        nullableListOfTreatmentDescriptionEntityAdapter.toJson(writer, value.illness)
        writer.name("relative")
        nullableListOfTreatmentDescriptionEntityAdapter.toJson(writer, value.relative)
        writer.endObject()
    }
}
