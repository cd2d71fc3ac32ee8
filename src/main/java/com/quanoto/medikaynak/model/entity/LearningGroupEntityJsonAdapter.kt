/*
 * Converts LearningGroupEntity to and from JSON with Moshi for eight keys; groupIndex is marked
 * @Transient and is neither read nor written. Reading collects values into locals and tracks the
 * keys present in a bit mask. It then calls the entity's default-argument constructor, found by
 * reflection on the first read and cached, so missing keys get their declared defaults. Writing
 * emits the eight keys in a fixed order, and nested groups go through a list adapter over the same
 * entity type.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LearningGroupEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LearningGroupEntity>() {
  /**
   * selectName returns the index of a key in this list, and the when branches switch on that
   * index. Changing the order means renumbering those branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "h", "p", "title",
      "instructor", "videoCount", "videoWatchCount", "groups")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "h")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "videoCount")

  private val nullableListOfLearningGroupEntityAdapter:
      JsonAdapter<List<LearningGroupEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      LearningGroupEntity::class.java), emptySet(), "groups")

  @Volatile
  private var constructorRef: Constructor<LearningGroupEntity>? = null

  /**
   * The capacity 41 is the exact length of the result: 21 characters of prefix, 19 of type name
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LearningGroupEntity").append(')') }

  override fun fromJson(reader: JsonReader): LearningGroupEntity {
    var id: Long? = null
    var h: String? = null
    var p: String? = null
    var title: String? = null
    var instructor: String? = null
    var videoCount: Int? = null
    var videoWatchCount: Int? = null
    var groups: List<LearningGroupEntity>? = null
    // A cleared bit marks a constructor parameter that was read; set bits use the default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names give -1, and their values are skipped. A repeated key keeps its last value.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = this.nullableLongAdapter.fromJson(reader)
          // An explicit JSON null also clears its bit, so the constructor receives null rather
          // than the default. For {"videoCount":3} only branch 5 runs, giving -1 and 0xffffffdf =
          // 0xffffffdf, so every field except videoCount takes its default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          h = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          p = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          title = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          instructor = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          videoCount = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          videoWatchCount = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          groups = this.nullableListOfLearningGroupEntityAdapter.fromJson(reader)
          // Bit 7 belongs to groupIndex and is never cleared, so groups uses bit 8 and groupIndex
          // always takes its default.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // The lookup lists nine field types in declaration order, then the int mask and the marker
    // that Kotlin adds for default arguments.
    val localConstructor: Constructor<LearningGroupEntity> = this.constructorRef ?:
        LearningGroupEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The null in the eighth slot is for groupIndex and is ignored, because bit 7 is set. The
    // trailing null fills the marker slot.
    return localConstructor.newInstance(id, h, p, title, instructor, videoCount,
        videoWatchCount, null, groups, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: LearningGroupEntity?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // groupIndex has no key here, so a value set on it does not survive a write and read through
    // this adapter.
    writer.name("id")
    this.nullableLongAdapter.toJson(writer, value.id)
    writer.name("h")
    this.nullableStringAdapter.toJson(writer, value.h)
    writer.name("p")
    this.nullableStringAdapter.toJson(writer, value.p)
    writer.name("title")
    this.nullableStringAdapter.toJson(writer, value.title)
    writer.name("instructor")
    this.nullableStringAdapter.toJson(writer, value.instructor)
    writer.name("videoCount")
    this.nullableIntAdapter.toJson(writer, value.videoCount)
    writer.name("videoWatchCount")
    this.nullableIntAdapter.toJson(writer, value.videoWatchCount)
    writer.name("groups")
    this.nullableListOfLearningGroupEntityAdapter.toJson(writer, value.groups)
    writer.endObject()
  }
}
