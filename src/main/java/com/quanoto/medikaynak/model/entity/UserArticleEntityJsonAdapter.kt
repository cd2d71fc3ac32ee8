/*
 * Converts UserArticleEntity to and from a JSON object with the keys id, title, imageUrl,
 * shareLink and date. fromJson walks the object and reads each known key through a shared nullable
 * Long or String adapter, clearing that key's bit in a mask as it goes. It then builds the entity
 * through a reflected constructor that takes the mask, so keys missing from the JSON keep their
 * Kotlin defaults. That constructor is looked up once and cached in a volatile field. toJson
 * writes all five keys in a fixed order, including the null ones.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserArticleEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserArticleEntity>() {
  /**
   * The order of these names sets the index that selectName returns in fromJson, so reordering
   * them breaks the matching branches of the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "imageUrl",
      "shareLink", "date")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<UserArticleEntity>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserArticleEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): UserArticleEntity {
    var id: Long? = null
    var title: String? = null
    var imageUrl: String? = null
    var shareLink: String? = null
    var date: Long? = null
    // A set bit i means parameter i was absent and takes its default. For example, JSON with only
    // title clears bit 1, since -1 and 0xfffffffd gives 0xfffffffd, so id, imageUrl, shareLink and
    // date take their defaults. A key given as explicit null still clears its bit.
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
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          shareLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          date = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The volatile field is read once into a local. Two threads may both find it null and each
    // look up the constructor, which repeats the lookup but stores an equivalent value.
    val localConstructor: Constructor<UserArticleEntity>? = this.constructorRef
    return if (localConstructor == null) {
      val constructorRef =
          UserArticleEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
      constructorRef.newInstance(id, title, imageUrl, shareLink, date, mask0, null)
    } else {
      localConstructor.newInstance(id, title, imageUrl, shareLink, date, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: UserArticleEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("shareLink")
    nullableStringAdapter.toJson(writer, value.shareLink)
    writer.name("date")
    nullableLongAdapter.toJson(writer, value.date)
    writer.endObject()
  }
}
