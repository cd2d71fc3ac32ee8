/*
 * Converts LearningGroupDetailEntity to and from JSON objects with Moshi. fromJson reads keys in
 * any order into locals and records in a bit mask which keys appeared. It then builds the entity
 * through its default-argument constructor, so absent keys keep their declared defaults. toJson
 * writes the fields back in a fixed key order. The delegate adapters are resolved from the Moshi
 * instance at construction, and the reflective constructor is looked up on the first read and
 * cached for later calls.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LearningGroupDetailEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LearningGroupDetailEntity>() {
  /**
   * selectName returns the index of a key in this list, and the when branches below switch on that
   * index. Adding or reordering a key means renumbering those branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "instructor", "title",
      "videoUrl", "caption", "duration", "watched", "p", "type", "playlist")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "instructor")

  /**
   * Moshi builds this adapter from the element type, so entries of a nested playlist are read and
   * written as LearningGroupDetailEntity objects too.
   */
  private val nullableListOfLearningGroupDetailEntityAdapter: JsonAdapter<List<LearningGroupDetailEntity>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      LearningGroupDetailEntity::class.java), emptySet(), "playlist")

  @Volatile
  private var constructorRef: Constructor<LearningGroupDetailEntity>? = null

  /**
   * The capacity 47 is the exact length of the result: 21 characters of prefix, 25 of type name
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("LearningGroupDetailEntity").append(')') }

  override fun fromJson(reader: JsonReader): LearningGroupDetailEntity {
    var id: Long? = null
    var instructor: String? = null
    var title: String? = null
    var videoUrl: String? = null
    var caption: String? = null
    var duration: Long? = null
    var watched: Long? = null
    var p: String? = null
    var type: String? = null
    var playlist: List<LearningGroupDetailEntity>? = null
    // A cleared bit marks a constructor parameter that was read; set bits use the default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names give -1, and their values are skipped. If a key repeats, the later value
      // overwrites the earlier one.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = this.nullableLongAdapter.fromJson(reader)
          // An explicit JSON null still clears its bit, so the constructor gets null instead of
          // the default. For {"id":5,"title":"x"} the mask goes -1 and 0xfffffffe and 0xfffffffb =
          // 0xfffffffa, so only id and title bypass their defaults.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          instructor = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          videoUrl = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          caption = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          duration = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          watched = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          p = this.nullableStringAdapter.fromJson(reader)
          // Bit 7 is passed over because the eighth constructor parameter, an Int, has no JSON
          // key. It is always passed null with its bit still set, so it takes its default.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        8 -> {
          type = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        9 -> {
          playlist = this.nullableListOfLearningGroupDetailEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // The types must match the declared constructor exactly: eleven field types, then the int mask
    // and the marker that Kotlin adds for default arguments.
    val localConstructor: Constructor<LearningGroupDetailEntity> = this.constructorRef ?:
        LearningGroupDetailEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaObjectType,
        String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(id, instructor, title, videoUrl, caption,
        duration, watched, null, p, type, playlist, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: LearningGroupDetailEntity?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The eighth constructor parameter has no key here, so its value is lost after a write and
    // read and falls back to its default.
    writer.name("id")
    this.nullableLongAdapter.toJson(writer, value.id)
    writer.name("instructor")
    this.nullableStringAdapter.toJson(writer, value.instructor)
    writer.name("title")
    this.nullableStringAdapter.toJson(writer, value.title)
    writer.name("videoUrl")
    this.nullableStringAdapter.toJson(writer, value.videoUrl)
    writer.name("caption")
    this.nullableStringAdapter.toJson(writer, value.caption)
    writer.name("duration")
    this.nullableLongAdapter.toJson(writer, value.duration)
    writer.name("watched")
    this.nullableLongAdapter.toJson(writer, value.watched)
    writer.name("p")
    this.nullableStringAdapter.toJson(writer, value.p)
    writer.name("type")
    this.nullableStringAdapter.toJson(writer, value.type)
    writer.name("playlist")
    this.nullableListOfLearningGroupDetailEntityAdapter.toJson(writer, value.playlist)
    writer.endObject()
  }
}
