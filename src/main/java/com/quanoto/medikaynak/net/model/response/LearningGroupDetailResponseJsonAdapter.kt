/*
 * Converts LearningGroupDetailResponse to and from a JSON object whose keys "playlist" and "info"
 * both hold lists of LearningGroupDetailEntity. A single list adapter obtained from Moshi serves
 * both keys, since they share a type. fromJson tracks in a bit mask which keys were present. It
 * then builds the object through a constructor that is found by reflection once and cached, so
 * absent keys get the class defaults of null. toJson writes both keys every time.
 */
package com.quanoto.medikaynak.net.model.response

import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LearningGroupDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LearningGroupDetailResponse>() {

    /**
     * Index 0 is playlist and index 1 is info, which matches the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playlist", "info")

    private val nullableListOfLearningGroupDetailEntityAdapter: JsonAdapter<List<LearningGroupDetailEntity>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LearningGroupDetailEntity::class.java),
            emptySet(),
            "playlist"
        )

    /**
     * The field is read and written without locking, so two threads can both perform the lookup,
     * and the only cost is repeating the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LearningGroupDetailResponse>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("LearningGroupDetailResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): LearningGroupDetailResponse {
        var playlist: List<LearningGroupDetailEntity>? = null
        var info: List<LearningGroupDetailEntity>? = null

        // Bit 0 stands for playlist and bit 1 for info, and a bit that is still set means its key
        // was absent. For example, {"playlist":[]} clears only bit 0, which gives -2, so info
        // falls back to null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    playlist = nullableListOfLearningGroupDetailEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    info = nullableListOfLearningGroupDetailEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The synthetic defaults constructor applies default values for fields whose mask bit is still set
        val localConstructor: Constructor<LearningGroupDetailResponse> = this.constructorRef
            ?: LearningGroupDetailResponse::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter and carries no data.
        return localConstructor.newInstance(
            playlist,
            info,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: LearningGroupDetailResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("playlist")
        nullableListOfLearningGroupDetailEntityAdapter.toJson(writer, value.playlist)
        writer.name("info")
        nullableListOfLearningGroupDetailEntityAdapter.toJson(writer, value.info)
        writer.endObject()
    }
}
