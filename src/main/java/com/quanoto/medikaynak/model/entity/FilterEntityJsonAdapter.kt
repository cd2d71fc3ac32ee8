/*
 * Converts FilterEntity to and from a JSON object with the keys year, month and tags, handing each
 * value to a nullable Int or List<TagEntity> adapter taken from the given Moshi. Reading collects
 * the values plus a bit mask of which keys appeared, then builds the entity through a constructor
 * that takes that mask. That constructor is looked up by reflection once and cached. Writing emits
 * all three names in fixed order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterEntity>() {
  /**
   * The position of each name here is the index selectName returns and the when branches in
   * fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("year", "month", "tags")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "year")

  private val nullableListOfTagEntityAdapter: JsonAdapter<List<TagEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TagEntity::class.java), emptySet(),
      "tags")

  @Volatile
  private var constructorRef: Constructor<FilterEntity>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FilterEntity").append(')') }

  override fun fromJson(reader: JsonReader): FilterEntity {
    var year: Int? = null
    var month: Int? = null
    var tags: List<TagEntity>? = null
    // All bits start set, and each key read clears its bit: year bit 0, month bit 1, tags bit 2. A
    // bit still set makes the constructor use that parameter's default. Example: an object with
    // only month ends with mask0 = -3, so year and tags fall back to null. A repeated key
    // overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          year = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          month = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          tags = nullableListOfTagEntityAdapter.fromJson(reader)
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
    // Two threads may both miss the cache and look the constructor up; both store the same
    // constructor, so only the extra lookup is wasted.
    val localConstructor: Constructor<FilterEntity> = this.constructorRef ?:
        FilterEntity::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
        year,
        month,
        tags,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: FilterEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("year")
    nullableIntAdapter.toJson(writer, value.year)
    writer.name("month")
    nullableIntAdapter.toJson(writer, value.month)
    writer.name("tags")
    nullableListOfTagEntityAdapter.toJson(writer, value.tags)
    writer.endObject()
  }
}
