/*
 * Converts VideoPlayerEntity to and from a JSON object with the keys position, title, imageUrl and
 * videoUrl, using Moshi. fromJson reads the keys in any order into locals and records in a bitmask
 * which keys appeared. It then builds the entity through a reflected constructor that fills in
 * defaults for keys that never appeared. toJson writes all four keys in a fixed order. The
 * constructor lookup is cached in constructorRef after the first read.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoPlayerEntityJsonAdapter(moshi: Moshi) : JsonAdapter<VideoPlayerEntity>() {
  /**
   * The index of each name is what selectName returns and what the when branches in fromJson
   * match, 0 for position through 3 for videoUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("position", "title", "imageUrl",
      "videoUrl")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "position")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<VideoPlayerEntity>? = null

  /**
   * Capacity 39 is exactly the 21 + 17 + 1 characters appended.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("VideoPlayerEntity").append(')') }

  override fun fromJson(reader: JsonReader): VideoPlayerEntity {
    var position: Long = 0L
    var title: String? = null
    var imageUrl: String? = null
    var videoUrl: String? = null
    // Each property read clears its bit; set bits make the constructor use the default value.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for position throws instead of being stored, because the value is a
          // primitive long.
          position = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
              "position", reader)
          // Example: if only position and title are read, the mask goes from -1 to 0xfffffffc, so
          // bits 2 and 3 stay set and imageUrl and videoUrl take their defaults.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          videoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name in place, so skipName must run before this drops
          // the value, including nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor is looked up once and cached. Threads that race here all find the same
    // constructor, so a lost write only repeats the lookup. The parameter types must match
    // exactly, or getDeclaredConstructor throws.
    val localConstructor: Constructor<VideoPlayerEntity> = this.constructorRef
        ?: VideoPlayerEntity::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // If position never appeared, the 0L passed here is ignored, because bit 0 is still set and
    // the declared default is used. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        position,
        title,
        imageUrl,
        videoUrl,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: VideoPlayerEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written each time. For a null title, imageUrl or videoUrl, the writer's
    // serializeNulls setting decides whether the pair is emitted or dropped.
    writer.beginObject()
    writer.name("position")
    longAdapter.toJson(writer, value.position)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("videoUrl")
    nullableStringAdapter.toJson(writer, value.videoUrl)
    writer.endObject()
  }
}
