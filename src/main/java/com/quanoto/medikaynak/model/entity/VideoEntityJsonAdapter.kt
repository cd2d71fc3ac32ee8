/*
 * Converts VideoEntity to and from JSON objects with Moshi, passing each value to a nullable Long,
 * String or Int adapter taken from the Moshi instance at construction. fromJson matches key names
 * against a fixed option list and records in a bitmask which fields appeared. It then builds the
 * entity through Kotlin's default-argument constructor, which it looks up by reflection on the
 * first call and caches. toJson writes the nine keys in the same order as they are declared.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class VideoEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoEntity>() {
  /**
   * The order of names here sets the indexes that selectName returns in fromJson, and bit i of
   * mask0 belongs to index i.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "caption",
      "imageUrl", "videoUrl", "date", "duration", "shareLink", "videoCount")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "videoCount")

  /**
   * Volatile so that a constructor cached by one thread is visible to other threads; if two
   * threads race, each simply does the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<VideoEntity>? = null

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("VideoEntity").append(')') }

  public override fun fromJson(reader: JsonReader): VideoEntity {
    var id: Long? = null
    var title: String? = null
    var caption: String? = null
    var imageUrl: String? = null
    var videoUrl: String? = null
    var date: Long? = null
    var duration: Long? = null
    var shareLink: String? = null
    var videoCount: Int? = null
    // All bits start set, which means every parameter takes its default. Each matched key clears
    // its own bit: id clears bit 0 through 0xfffffffe, and videoCount clears bit 8 through
    // 0xfffffeff. A repeated key overwrites the earlier local value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name that is not listed.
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
          caption = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          videoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          date = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          duration = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          shareLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          videoCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The lookup happens only while constructorRef is null and is reused afterwards. The extra Int
    // parameter receives mask0 and the marker parameter receives null. Because every default is
    // null, a missing key and an explicit JSON null build the same entity.
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    val localConstructor: Constructor<VideoEntity> = this.constructorRef ?:
        VideoEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
        Int::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(id, title, caption, imageUrl, videoUrl, date, duration,
        shareLink, videoCount, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: VideoEntity?) {
    // A null value is rejected here rather than written; wrapping the adapter with nullSafe() lets
    // it accept null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value.caption)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("videoUrl")
    nullableStringAdapter.toJson(writer, value.videoUrl)
    writer.name("date")
    nullableLongAdapter.toJson(writer, value.date)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value.duration)
    writer.name("shareLink")
    nullableStringAdapter.toJson(writer, value.shareLink)
    writer.name("videoCount")
    nullableIntAdapter.toJson(writer, value.videoCount)
    writer.endObject()
  }
}
