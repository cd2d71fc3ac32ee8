/*
 * A Moshi JsonAdapter for TreatmentArticleEntity. fromJson matches each key against a fixed name
 * table and decodes the value with a shared nullable adapter for its type. It records which keys
 * were present in a bitmask, then builds the entity through Kotlin's synthetic default-argument
 * constructor, found by reflection and cached. toJson writes the nine properties as names in a
 * fixed order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "ObjectLiteralToLambda",
    "RedundantExplicitType",
    "LocalVariableName",
    "RedundantVisibilityModifier"
)
public class TreatmentArticleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TreatmentArticleEntity>() {
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TreatmentArticleEntity").append(')')
  }

  /**
   * The position of each name is the index that selectName returns, so this order must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "caption", "imageUrl",
      "date", "videoUrl", "shareLink", "duration", "videoCount")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "videoCount")

  /**
   * The constructor is looked up on the first fromJson call and reused after that. If two threads
   * race, both just do the same lookup, and either result is valid.
   */
  @Volatile
  private var constructorRef: Constructor<TreatmentArticleEntity>? = null

  public override fun fromJson(reader: JsonReader): TreatmentArticleEntity {
    var id: Long? = null
    var title: String? = null
    var caption: String? = null
    var imageUrl: String? = null
    var date: Long? = null
    var videoUrl: String? = null
    var shareLink: String? = null
    var duration: Long? = null
    var videoCount: Int? = null
    // A cleared bit marks a property that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = nullableLongAdapter.fromJson(reader)
          // Each property clears its own bit, from bit 0 for id up to bit 8 for videoCount. For
          // example, reading only id and date clears bits 0 and 4, so the mask becomes 0xffffffee,
          // which is -18.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // title
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // caption
          caption = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // imageUrl
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // date
          date = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          // videoUrl
          videoUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          // shareLink
          shareLink = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          // duration
          duration = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          // videoCount
          videoCount = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter list is the nine property types, then an int mask, then Kotlin's
    // default-constructor marker. This signature lets the constructor apply the declared default
    // to any parameter whose bit is still set.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<TreatmentArticleEntity> = this.constructorRef ?:
        TreatmentArticleEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
        String::class.java, String::class.java, Long::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // The trailing null fills the marker parameter. Every default is null, so a missing key and an
    // explicit JSON null both end up as null.
    return localConstructor.newInstance(
        id,
        title,
        caption,
        imageUrl,
        date,
        videoUrl,
        shareLink,
        duration,
        videoCount,
        mask,
        null
    )
  }

  /**
   * A null entity is rejected here instead of being written, so callers that need null output have
   * to wrap the adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value: TreatmentArticleEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine names are written every time, whatever their values. Whether null values then
    // appear in the output depends on how the JsonWriter is set up.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value.caption)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("date")
    nullableLongAdapter.toJson(writer, value.date)
    writer.name("videoUrl")
    nullableStringAdapter.toJson(writer, value.videoUrl)
    writer.name("shareLink")
    nullableStringAdapter.toJson(writer, value.shareLink)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value.duration)
    writer.name("videoCount")
    nullableIntAdapter.toJson(writer, value.videoCount)
    writer.endObject()
  }
}
