/*
 * Reads and writes VideoDetailResponse as a JSON object with the keys playlist and info, using one
 * Moshi list adapter for both. While reading, it records in a bitmask which keys appeared. It then
 * builds the object through Kotlin's default-arguments constructor, which it looks up by
 * reflection once and caches.
 */
package com.quanoto.medikaynak.net.model.response

import com.quanoto.medikaynak.model.entity.VideoDetailEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VideoDetailResponse>() {
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("VideoDetailResponse").append(')') }

    private val options: JsonReader.Options = JsonReader.Options.of("playlist", "info")

    private val nullableListOfVideoDetailEntityAdapter: JsonAdapter<List<VideoDetailEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            VideoDetailEntity::class.java), emptySet(), "playlist")

    /**
     * The field is volatile so a constructor found on one thread is visible to other threads; if
     * two threads race, both only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VideoDetailResponse>? = null

    override fun fromJson(reader: JsonReader): VideoDetailResponse {
        var playlist: List<VideoDetailEntity>? = null
        var info: List<VideoDetailEntity>? = null
        // Every bit starts set, and a set bit tells the constructor to use that parameter's
        // default. For example, if only info is present, bit 1 is cleared: -1 and 0xfffffffd gives
        // -3, so playlist takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    playlist = nullableListOfVideoDetailEntityAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, which then passes null,
                    // the same value as the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    info = nullableListOfVideoDetailEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The constructor's signature is the two lists, then the int mask, then a
        // DefaultConstructorMarker, which is passed as null.
        val localConstructor: Constructor<VideoDetailResponse> = this.constructorRef
                ?: VideoDetailResponse::class.java.getDeclaredConstructor(List::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
        return localConstructor.newInstance(playlist, info, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: VideoDetailResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written, including when their lists are null.
        writer.name("playlist")
        nullableListOfVideoDetailEntityAdapter.toJson(writer, value.playlist)
        writer.name("info")
        nullableListOfVideoDetailEntityAdapter.toJson(writer, value.info)
        writer.endObject()
    }
}
