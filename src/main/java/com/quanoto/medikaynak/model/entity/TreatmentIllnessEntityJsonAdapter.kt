/*
 * Converts TreatmentIllnessEntity to and from JSON objects keyed id, title and illnessDetailId.
 * fromJson reads the keys in any order, skips names it does not know, and tracks which known keys
 * appeared in a bitmask. It then builds the entity through a reflected constructor cached in
 * constructorRef. toJson always emits the three names in declaration order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TreatmentIllnessEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TreatmentIllnessEntity>() {

    /**
     * selectName returns 0, 1 or 2 for these names and -1 for any other, which picks the branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
        "illnessDetailId")

    /**
     * Serves both id and illnessDetailId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    @Volatile
    private var constructorRef: Constructor<TreatmentIllnessEntity>? = null

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("TreatmentIllnessEntity").append(')')
        }

    override fun fromJson(reader: JsonReader): TreatmentIllnessEntity {
        var id: Long? = null
        var title: String? = null
        var illnessDetailId: Long? = null
        // Each key read clears its bit: id clears bit 0, title bit 1 and illnessDetailId bit 2.
        // For {"title":"x","illnessDetailId":3} the mask ends as -7, and bit 0 stays set, so id
        // takes its default null. A repeated key overwrites the earlier value.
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
                    illnessDetailId = nullableLongAdapter.fromJson(reader)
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
        // Looks up, once, the constructor form Kotlin uses for defaulted parameters: the three
        // values, the int mask and a marker argument passed as null.
        val localConstructor: Constructor<TreatmentIllnessEntity> = this.constructorRef
            ?: TreatmentIllnessEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(id, title, illnessDetailId, mask0, null)
    }

    /**
     * A null entity throws. A null field is passed to its nullable adapter, and the writer's
     * serializeNulls setting decides whether that field is written.
     */
    override fun toJson(writer: JsonWriter, value_: TreatmentIllnessEntity?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("illnessDetailId")
        nullableLongAdapter.toJson(writer, value_.illnessDetailId)
        writer.endObject()
    }
}
