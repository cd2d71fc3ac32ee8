/*
 * Converts LearningEntity to and from JSON for Moshi. Reading walks the object's keys, stores each
 * matched value in a local and clears one bit in a mask. It then calls the class's synthetic
 * defaults constructor, which is found by reflection on first use and cached. Writing emits all
 * seven keys in a fixed order and delegates the values to nullable Long, String and list adapters.
 */
package com.quanoto.medikaynak.model.entity

class LearningEntityJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.quanoto.medikaynak.model.entity.LearningEntity>() {
  /**
   * The order of these names fixes the indexes that selectName returns, and the when branches in
   * fromJson depend on them.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("id", "imageUrl", "title", "textColor", "url", "backgroundUrl", "items")

  private val nullableLongAdapter: com.squareup.moshi.JsonAdapter<kotlin.Long?> = moshi.adapter(Long::class.javaObjectType, kotlin.collections.emptySet(), "id")

  /**
   * This one String adapter serves all five string properties.
   */
  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "imageUrl")

  private val nullableListOfLearningEntityAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.List<com.quanoto.medikaynak.model.entity.LearningEntity>?> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, LearningEntity::class.java), kotlin.collections.emptySet(), "items")

  /**
   * Filled on the first fromJson call. Volatile lets other threads see the stored reference, and a
   * race only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef:
      java.lang.reflect.Constructor<com.quanoto.medikaynak.model.entity.LearningEntity>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LearningEntity").append(')') }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): com.quanoto.medikaynak.model.entity.LearningEntity {
    var id: kotlin.Long? = null
    var imageUrl: kotlin.String? = null
    var title: kotlin.String? = null
    var textColor: kotlin.String? = null
    var url: kotlin.String? = null
    var backgroundUrl: kotlin.String? = null
    var items: kotlin.collections.List<com.quanoto.medikaynak.model.entity.LearningEntity>? = null
    // All bits set means every parameter takes its default, and each key seen clears its bit, from
    // id at bit 0 to items at bit 6. Example: a JSON object holding only title leaves -1 with bit
    // 2 cleared, so the constructor uses defaults for the other six.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          textColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          backgroundUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          items = nullableListOfLearningEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The parameters are the seven properties, the int mask and the marker type that Kotlin adds
      // to its defaults constructor.
      localConstructor = LearningEntity::class.java.getDeclaredConstructor(
          Long::class.javaObjectType,
          kotlin.String::class.java,
          kotlin.String::class.java,
          kotlin.String::class.java,
          kotlin.String::class.java,
          kotlin.String::class.java,
          kotlin.collections.List::class.java,
          Int::class.javaPrimitiveType,
          com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
      )
      constructorRef = localConstructor
    }
    // A key given an explicit null and a missing key both give null here, because every default of
    // the class is null.
    return localConstructor!!.newInstance(
        id,
        imageUrl,
        title,
        textColor,
        url,
        backgroundUrl,
        items,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: com.quanoto.medikaynak.model.entity.LearningEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is named even when its value is null; whether the null actually appears in the
    // output depends on the writer's serializeNulls setting.
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("textColor")
    nullableStringAdapter.toJson(writer, value.textColor)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("backgroundUrl")
    nullableStringAdapter.toJson(writer, value.backgroundUrl)
    writer.name("items")
    nullableListOfLearningEntityAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
